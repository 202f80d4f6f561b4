package com.melnetix.module.common.widgets.pop;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import java.util.List;

import app.module.common.R;

/**
 * Rows of the wallet chooser: head image and name, with the check mark on the wallet whose address
 * equals the one passed to setHeaderText.
 */
public class ChooseWalletAdapter extends BaseQuickAdapter<BaseWalletAbstract, BaseViewHolder> {

    private String headerText;

    public ChooseWalletAdapter(int layoutResId, @Nullable List<BaseWalletAbstract> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseWalletAbstract item) {
        helper.setText(R.id.choosewallet_name_tv, item.getWalletName())
                .setVisible(R.id.choosewallet_check_iv, !TextUtils.isEmpty(headerText) && headerText.equals(item.getAddress()));
        Glide.with(mContext).load(item.getHeadImg()).into((ImageView) helper.getView(R.id.choosewallet_header_iv));
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
