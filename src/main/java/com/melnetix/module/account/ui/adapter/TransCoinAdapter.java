/*
 * Token picker adapter whose first row is an "unlimited" option and whose other rows show a token
 * name, an icon loaded by Glide with a chain-specific placeholder, and a check mark. selectedAlias
 * decides the check: empty means the unlimited row is chosen, otherwise the row whose alias equals
 * it.
 */
package com.melnetix.module.account.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

import app.wallet.common.res.R;

public class TransCoinAdapter extends BaseQuickAdapter<TokenMarketBean, BaseViewHolder> {

    /**
     * Null or empty selects the unlimited row; setting it does not refresh rows already bound.
     */
    private String selectedAlias;

    public TransCoinAdapter(int layoutResId, @Nullable List<TokenMarketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenMarketBean item) {
        // Position 0 is always the unlimited row whatever token it holds: its icon is hidden, its
        // name replaced by a string resource, and its check shown only when no alias is selected.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.choosewallet_header_iv, false)
                    .setText(R.id.choosewallet_name_tv, R.string.unlimited)
                    .setVisible(R.id.choosewallet_check_iv, TextUtils.isEmpty(selectedAlias));
        } else {
            // Every later row shows the icon and the token's own name.
            helper.setGone(R.id.choosewallet_header_iv, true)
                    .setText(R.id.choosewallet_name_tv, item.getTokenName());
            // Chain types 1–6, 8 and 13 each pass their own logo resource to Glide. Any other type
            // loads the icon URL with no placeholder.
            if (item.getChainType() == 1) {
                // The placeholder is shown while the icon URL loads; each numbered branch differs
                // only in that drawable.
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.eth_logo)
                        .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
            } else if (item.getChainType() == 2) {
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.ic_neo_token)
                        .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
            } else if (item.getChainType() == 3) {
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.eos_logo)
                        .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
            } else if (item.getChainType() == 4) {
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.soltarix_logo)
                        .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
            } else if (item.getChainType() == 5) {
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.ont_logo)
                        .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
            } else if (item.getChainType() == 6) {
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.btc_logo)
                        .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
            } else if (item.getChainType() == 8) {
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.trx_logo)
                        .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
            } else if (item.getChainType() == 13) {
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .placeholder(R.drawable.ic_torrenix_icon)
                        .into((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv));
            } else {
                // Chain types with no branch above, such as 7 and 9 to 12, load here with no
                // placeholder, so the view shows no drawable while the load runs.
                Glide.with(mContext)
                        .load(item.getIconUrl())
                        .dontAnimate()
                        .into((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv));
            }
            // Needs a non-empty alias equal to the item's, so the unlimited row and a token row
            // are never checked at the same time.
            helper.setVisible(R.id.choosewallet_check_iv, !TextUtils.isEmpty(selectedAlias) && selectedAlias.equals(item.getAlias()));
        }
    }

    /**
     * Only stores the value; rows already on screen change only after they are bound again.
     */
    public void setSelectedAlias(String selectedAlias) {
        this.selectedAlias = selectedAlias;
    }
}
