/*
 * Renders token search results, where each row is either a normal token entry or, when the alias
 * equals "CommitNewToken", a submit-new-token row. Both layouts live in one item view and are
 * switched by visibility. A normal row shows an add icon that reflects the token's state and a
 * logo loaded by Glide, with the current chain's logo as the error image. It also shows a
 * secondary label chosen by chain type. The chain and wallet are read from the AppDataManager
 * singleton on every bind.
 */
package com.melnetix.module.main.ui.adpter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

import app.wallet.AppDataManager;
import app.wallet.core.res.R;
import androidx.core.content.ContextCompat;

public class SearchTokenAdapter extends BaseQuickAdapter<TokenMarketBean, BaseViewHolder> {
    public SearchTokenAdapter(int layoutResId, @Nullable List<TokenMarketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenMarketBean item) {
        // Both branches set the visibility of both layouts because recycled rows may arrive
        // showing the other layout.
        if (!TextUtils.equals("CommitNewToken", item.getAlias())) {
            helper.setVisible(R.id.addassets_normal_ll, true);
            helper.setVisible(R.id.addassets_commit_new_token_ll_bottom, false);
            // Clicks on the add icon go to the adapter's child click listener, not the row click.
            helper.setText(R.id.addassets_token_name_tv, item.getAlias())
                    .addOnClickListener(R.id.addassets_add_img_iv)
                    .setVisible(R.id.addassets_add_img_iv, true);
            // A non-null tmId shows the added icon and a null one the add icon. A positive
            // waitTime then overrides either with the loading icon, so this check must stay after
            // them.
            if (item.getTmId() != null) {
                helper.setImageResource(R.id.addassets_add_img_iv, R.drawable.ic_added_asset_blue);
            } else {
                helper.setImageResource(R.id.addassets_add_img_iv, R.drawable.ic_add_asset_blue);
            }
            if (item.getWaitTime() > 0) {
                helper.setImageResource(R.id.addassets_add_img_iv, R.drawable.ic_loading_asset_blue);
            }

            BlockChainBean blockChainBean = AppDataManager.getInstance()
                    .getBlockChain();
            BaseWalletAbstract walletAbstract = AppDataManager.getInstance()
                    .getWallet();
            // When either chain or wallet is missing, the logo and symbol are left untouched and
            // keep whatever the recycled row last showed.
            if (blockChainBean != null && walletAbstract != null) {
                Drawable mask = ContextCompat.getDrawable(mContext, blockChainBean.getBlockChainIconLogo());
                Glide.with(mContext)
                        .load(item.getImg())
                        .dontAnimate()
                        .error(mask)
                        .into((AppCompatImageView) helper.getView(R.id.addassets_token_img_iv));

                // On chain type 8, TRC20 tokens are labelled by address and others by name.
                if (8 == blockChainBean.getBlockChainType()) {
                    if (TextUtils.equals(item.getSubType(), "TRC20")) {
                        helper.setText(R.id.addassets_token_symbol_tv, item.getAddress());
                    } else {
                        helper.setText(R.id.addassets_token_symbol_tv, item.getName());
                    }

                } else {
                    // Other chains choose by account model: account-system chains show the
                    // address, the rest show the name.
                    helper.setText(R.id.addassets_token_symbol_tv, blockChainBean.isAccountSystem() ? item.getAddress() : item.getName());
                }
            }
        } else {
            helper.setVisible(R.id.addassets_commit_new_token_ll_bottom, true);
            helper.setVisible(R.id.addassets_normal_ll, false);
            // Text comes from a string resource id, so this row never reads the bean's fields.
            helper.setText(R.id.addassets_commit_text, R.string.submit_new_token);
            helper.setImageResource(R.id.addassets_commit_img, R.drawable.ic_forward_blue);
        }

    }
}
