/*
 * Wallet picker adapter: each row shows the wallet name, its head image loaded by Glide, and a
 * check mark on the wallet whose address equals selectedAddress.
 */
package com.melnetix.module.account.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import java.util.List;

import app.wallet.res.R;

public class TransWalletAdapter extends BaseQuickAdapter<EthWalletInfoBean, BaseViewHolder> {

    private String selectedAddress;

    public TransWalletAdapter(int layoutResId, @Nullable List<EthWalletInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EthWalletInfoBean item) {
        helper.setGone(R.id.choosewallet_header_iv, true)
                .setText(R.id.choosewallet_name_tv, item.getWalletName());
        Glide.with(mContext)
                .load(item.getHeadImg())
                .into(((AppCompatImageView) helper.getView(R.id.choosewallet_header_iv)));
        // No wallet is checked while selectedAddress is null or empty; matching is exact and
        // case-sensitive, so addresses differing only in letter case do not match.
        helper.setVisible(R.id.choosewallet_check_iv, !TextUtils.isEmpty(selectedAddress) && selectedAddress.equals(item.getAddress()));
    }

    /**
     * Only stores the value; bound rows change when they are next rebound.
     */
    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }
}
