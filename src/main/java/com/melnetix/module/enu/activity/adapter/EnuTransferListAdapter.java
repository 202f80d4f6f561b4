/*
 * Binds one row of a recent-transfers list: relative time and, for action 1, the recipient account
 * with an optional display name and a remote avatar. Other actions get a blank title and the grey
 * wallet icon. The title id comes from the base module's R, the other ids from the enu module's R.
 */
package com.melnetix.module.enu.activity.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import generated.resources.base.R;

public class EnuTransferListAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {
    public EnuTransferListAdapter(int layoutResId, @Nullable List<EosTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        TextView transferrecent_title_tv = (AddressTextView) helper.getView(R.id.transferrecent_title_tv);
        helper.setText(generated.resources.module.enu.R.id.transferrecent_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        // Only action 1 rows get a title and avatar here; other rows get an empty title and the default avatar.
        if (item.getAction() == 1) {
            // With a display name the title is the account followed by the name in parentheses, so
            // "abc" and "Home" give "abc(Home)".
            transferrecent_title_tv.setText(TextUtils.isEmpty(item.getToName()) ? item.getData().getTo() : (item.getData().getTo() + "(" + item.getToName() + ")"));
            // A failed avatar load shows the grey wallet icon instead.
            Glide.with(mContext).load(item.getToHeadImg()).error(generated.resources.module.enu.R.mipmap.ic_transactions_wallet_grey)
                    .into((CircleImageView) helper.getView(generated.resources.module.enu.R.id.transferrecent_headimg_tv));
        } else {
            // Clearing matters because a recycled view would otherwise keep the previous row's
            // title.
            transferrecent_title_tv.setText("");
            // Loading through Glide replaces any earlier request on this view, so a late avatar
            // load cannot overwrite the icon.
            Glide.with(mContext).load(generated.resources.module.enu.R.mipmap.ic_transactions_wallet_grey)
                    .into((CircleImageView) helper.getView(generated.resources.module.enu.R.id.transferrecent_headimg_tv));
        }
    }
}
