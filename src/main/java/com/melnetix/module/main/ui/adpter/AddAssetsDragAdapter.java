/*
 * Binds the tokens that are already in the asset list, on a base class that supplies
 * drag-to-reorder support. The row setup matches the choose adapter except that the icon is the
 * "added" drawable and both the drag handle and the icon are visible. The chain and wallet are
 * read from AppDataManager on each bind, and the second label is only set when both are non-null.
 * The chain type, block system and account system choose whether the label shows the address, name
 * or symbol.
 */
package com.melnetix.module.main.ui.adpter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import app.wallet.AppDataManager;
import app.wallet.core.res.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import androidx.core.content.ContextCompat;

public class AddAssetsDragAdapter extends BaseItemDraggableAdapter<TokenMarketBean, BaseViewHolder> {

    public AddAssetsDragAdapter(int layoutResId, List<TokenMarketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenMarketBean item) {
        // Both the drag handle and the add icon are made visible explicitly, so a recycled view
        // never keeps a hidden state. Taps on the icon are delivered as child clicks, which lets
        // the host tell them apart from drag gestures on the row.
        helper.setText(R.id.addassets_token_name_tv, item.getAlias())
                .setImageResource(R.id.addassets_add_img_iv, R.drawable.ic_added_asset_blue)
                .addOnClickListener(R.id.addassets_add_img_iv)
                .setVisible(R.id.addassets_drag_iv, true)
                .setVisible(R.id.addassets_add_img_iv, true);

        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();

        if (blockChainBean != null && baseWallet != null) {
            // The error drawable is the chain logo, so a missing or broken token image URL falls
            // back to the chain's icon.
            Drawable placeholder = ContextCompat.getDrawable(mContext, blockChainBean.getBlockChainIconLogo());
            Glide.with(mContext)
                    .load(item.getImg())
                    .dontAnimate()
                    .error(placeholder)
                    .into((AppCompatImageView) helper.getView(R.id.addassets_token_img_iv));

            // Chain type 8 shows the address only when the sub-type equals "TRC20"; a null or any
            // other sub-type shows the name.
            if (blockChainBean.getBlockChainType() == 8) {
                if (TextUtils.equals(item.getSubType(), "TRC20")) {
                    helper.setText(R.id.addassets_token_symbol_tv, item.getAddress());
                }else {
                    helper.setText(R.id.addassets_token_symbol_tv, item.getName());
                }
            } else if ("SETH".equals(blockChainBean.getBlockSystem())) {
                // The symbol view must be an AddressTextView in this layout or the cast throws. An
                // empty or null address falls back to plain symbol text instead of the formatted
                // address.
                AddressTextView tv = (AddressTextView) helper.getView(R.id.addassets_token_symbol_tv);
                if (!TextUtils.isEmpty(item.getAddress())) {
                    tv.setAddressText_8(item.getAddress());
                } else {
                    tv.setText(item.getSymbol());
                }
            } else {
                // Account-system chains identify a token by its address and other chains by its
                // name.
                helper.setText(R.id.addassets_token_symbol_tv, blockChainBean.isAccountSystem() ? item.getAddress() : item.getName());
            }
        }
    }
}
