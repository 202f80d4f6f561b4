/*
 * Binds the target coin choices of a swap: each row shows the coin's alias, its logo loaded
 * through Glide, and a check mark driven by the item's selected flag.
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

public class SwftTargetChooseCoinAdapter extends BaseQuickAdapter<SwftDataBean.TargetBean, BaseViewHolder> {

    public SwftTargetChooseCoinAdapter(int layoutResId, @Nullable List<SwftDataBean.TargetBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SwftDataBean.TargetBean item) {
        if (item != null && helper != null){
            // Shows the alias, not the token code that the source coin list displays.
            helper.setText(R.id.swft_coinList_coin_tv, item.getAlias());
            AppCompatImageView coinIv = (AppCompatImageView) helper.getView(R.id.swft_coinList_coin_iv);
            Glide.with(mContext).load(item.getLogo()).into(coinIv);
            // An unselected mark becomes INVISIBLE rather than GONE, so the row layout does not
            // shift.
            helper.setVisible(R.id.swft_coinList_choose_iv,item.isSelected());
        }
    }
}
