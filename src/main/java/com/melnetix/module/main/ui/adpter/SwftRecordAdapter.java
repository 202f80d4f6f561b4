/*
 * Binds swap record rows from paged content. The from and to amounts appear as given, with no
 * decimal scaling. The title and coin labels are built from string resources filled with the coin
 * codes, and each row shows the begin date.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.swft.SwftRecordBean;

import java.util.List;

import app.wallet.core.res.R;

public class SwftRecordAdapter extends BaseQuickAdapter<SwftRecordBean.PageContentBean, BaseViewHolder> {
    /**
     * Starts with no list; rows are supplied later through the base adapter.
     */
    public SwftRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SwftRecordAdapter(int layoutResId, @Nullable List<SwftRecordBean.PageContentBean> data) {
        super(layoutResId, data);
    }

    public SwftRecordAdapter(@Nullable List<SwftRecordBean.PageContentBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwftRecordBean.PageContentBean item) {
        if (item != null && helper != null){
            // Each String.format fills its resource's placeholders in order, e.g. exchange_title
            // gets the from code first, then the to code.
            helper.setText(R.id.swft_record_input_tv, item.getFromCoinAmt())
                    .setText(R.id.swft_record_title_tv, String.format(mContext.getString(R.string.exchange_title), item.getFromCoinCode(), item.getToCoinCode()))
                    .setText(R.id.swft_record_input_coin_tv, String.format(mContext.getString(R.string.swft_deposit), item.getFromCoinCode()))
                    .setText(R.id.swft_record_receive_coin_tv, String.format(mContext.getString(R.string.swft_receive), item.getToCoinCode()))
                    .setText(R.id.swft_record_receive_tv, item.getToCoinAmt())
                    .setText(R.id.swft_record_time_tv, item.getBeginDate());
        }

    }
}
