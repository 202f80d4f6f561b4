/*
 * Shows recent transfers as rows of destination address and relative time.
 */
package com.melnetix.module.common.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.core.resources.R;

public class RecentTransferListAdapter extends BaseQuickAdapter<RecentTrans, BaseViewHolder> {


    public RecentTransferListAdapter(int layoutResId, @Nullable List<RecentTrans> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentTrans item) {
        AddressTextView nameTv = (AddressTextView) helper.getView(R.id.transferrecent_title_tv);
        // getTime is read as seconds and turned into a relative time string using the adapter's
        // context.
        helper.setText(R.id.transferrecent_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTime()));
        // The recipient address goes through AddressTextView's setAddressText_8 rather than plain
        // setText.
        nameTv.setAddressText_8(item.getTo());
    }
}
