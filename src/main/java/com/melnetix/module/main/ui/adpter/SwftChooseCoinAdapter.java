/*
 * Binds a coin picker list: each row shows the token name, its logo loaded by Glide, and a check
 * mark whose visibility follows the item's own selected flag.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.swft.SwftDataBean;

import java.util.List;

import app.wallet.core.res.R;

public class SwftChooseCoinAdapter extends BaseQuickAdapter<SwftDataBean, BaseViewHolder> {

    public SwftChooseCoinAdapter(int layoutResId, @Nullable List<SwftDataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SwftDataBean item) {
        if (item != null && helper != null){
            helper.setText(R.id.swft_coinList_coin_tv, item.getToken());
            AppCompatImageView coinIv = (AppCompatImageView) helper.getView(R.id.swft_coinList_coin_iv);
            Glide.with(mContext).load(item.getLogo()).into(coinIv);
            // setVisible switches between VISIBLE and INVISIBLE, so the row keeps its width.
            // Selection lives on the items, so callers change the flags and refresh the list.
            helper.setVisible(R.id.swft_coinList_choose_iv,item.isSelected());
        }
    }
}
