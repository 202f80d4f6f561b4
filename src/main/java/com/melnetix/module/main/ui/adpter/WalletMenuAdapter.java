/*
 * Lists wallets by name and head image. The check mark is shown on the row whose address matches
 * the address given to setAddress, and a second icon is shown for wallets of type 0.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import java.util.List;

import app.wallet.core.res.R;

public class WalletMenuAdapter extends BaseQuickAdapter<EthWalletInfoBean, BaseViewHolder> {

    private String address;
    public WalletMenuAdapter(int layoutResId, @Nullable List<EthWalletInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EthWalletInfoBean item) {
        helper.setText(R.id.walletmenu_name_tv, item.getWalletName())
                .setVisible(R.id.walletmenu_check_iv, !TextUtils.isEmpty(address) && address.equals(item.getAddress()));
        Glide.with(mContext).load(item.getHeadImg()).into((AppCompatImageView) helper.getView(R.id.walletmenu_header_iv));
        helper.setVisible(R.id.walletmenu_mds_iv, item.getWalletType() == 0);
    }

    /**
     * Only stores the address. Rows already on screen keep their old check mark until the adapter
     * is notified to rebind.
     */
    public void setAddress(String address) {
        this.address = address;
    }
}
