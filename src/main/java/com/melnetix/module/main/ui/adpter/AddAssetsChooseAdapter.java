/*
 * Binds one row per token that can still be added to the wallet's asset list. Each row gets the
 * alias, an "add" icon that reports taps as a child click, and a hidden drag handle. The token
 * image and the second label depend on the current block chain and wallet, which are read from
 * AppDataManager on every bind. When either is null, only the alias and icon are set. The second
 * label shows the address, name or symbol depending on the chain type, the block system and
 * whether the chain is account based.
 */
package com.melnetix.module.main.ui.adpter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.wallet.AppDataManager;
import app.wallet.core.res.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import androidx.core.content.ContextCompat;

public class AddAssetsChooseAdapter extends BaseQuickAdapter<TokenMarketBean, BaseViewHolder> {
    public AddAssetsChooseAdapter(int layoutResId, @Nullable List<TokenMarketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenMarketBean item) {
        // The add icon is registered as a child view click, so taps reach the host's item child
        // click listener, not the row click. The drag handle is hidden here, while the drag
        // adapter shows it.
        helper.setText(R.id.addassets_token_name_tv, item.getAlias())
                .addOnClickListener(R.id.addassets_add_img_iv)
                .setImageResource(R.id.addassets_add_img_iv, R.drawable.ic_add_asset_blue)
                .setVisible(R.id.addassets_drag_iv, false);

        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        BaseWalletAbstract baseWallet = AppDataManager.getInstance().getWallet();

        if (blockChainBean != null && baseWallet != null){
            // The chain's own logo is used as the error drawable, so a token whose image URL fails
            // to load shows that logo instead. dontAnimate turns off Glide's transition, so
            // recycled rows swap images without a fade.
            Drawable placeholder = ContextCompat.getDrawable(mContext, blockChainBean.getBlockChainIconLogo());
            Glide.with(mContext)
                    .load(item.getImg())
                    .dontAnimate()
                    .error(placeholder)
                    .into((AppCompatImageView) helper.getView(R.id.addassets_token_img_iv));

            // On chain type 8, tokens whose sub-type is exactly "TRC20" show their address and
            // every other token shows its name. TextUtils.equals treats a null sub-type as a
            // mismatch, so such a token shows its name.
            if (blockChainBean.getBlockChainType() == 8) {
                if (TextUtils.equals(item.getSubType(), "TRC20")) {
                    helper.setText(R.id.addassets_token_symbol_tv, item.getAddress());
                }else {
                    helper.setText(R.id.addassets_token_symbol_tv, item.getName());
                }
            } else if ("SETH".equals(blockChainBean.getBlockSystem())) {
                // The cast needs the layout's symbol view to be an AddressTextView and throws
                // ClassCastException otherwise. A non-empty address goes through setAddressText_8,
                // and a null or empty address falls back to the symbol.
                AddressTextView tv = (AddressTextView) helper.getView(R.id.addassets_token_symbol_tv);
                if (!TextUtils.isEmpty(item.getAddress())) {
                    tv.setAddressText_8(item.getAddress());
                } else {
                    tv.setText(item.getSymbol());
                }
            } else {
                helper.setText(R.id.addassets_token_symbol_tv, blockChainBean.isAccountSystem()?item.getAddress():item.getName());
            }
        }
    }
}
