/*
 * Binds each EosTransactionRecord to a recent-transfer row showing its relative time, with the
 * recipient and an avatar for outgoing records. Avatars load through Glide into the row's
 * CircleImageView. Ids and the grey wallet icon come from app.res.core.main.R, while the title id
 * comes from app.res.base.R.
 */
package com.melnetix.module.yas.activity.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.res.base.R;

public class YasTransferListAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {

    public YasTransferListAdapter(int layout, @Nullable List<EosTransactionRecord> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        AddressTextView transferTitleTv = helper.getView(R.id.transferrecent_title_tv);
        helper.setText(app.res.core.main.R.id.transferrecent_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));

        // Only outgoing records (action 1) get a title and avatar here; others get an empty title
        // and the default avatar.
        if (item.getAction() == 1) { // 0收  1发
            // The recipient account always leads, and the name is appended in parentheses when
            // present. For example, to "alice" with toName "Al" shows "alice(Al)".
            transferTitleTv.setText(!TextUtils.isEmpty(item.getToName()) ?  item.getData().getTo() + "(" + item.getToName() + ")" : item.getData().getTo());
            // If loading the head-image URL fails, the grey wallet icon is shown instead.
            Glide.with(mContext)
                    .load(item.getToHeadImg())
                    .error(app.res.core.main.R.mipmap.ic_transactions_wallet_grey)
                    .into(((CircleImageView) helper.getView(app.res.core.main.R.id.transferrecent_headimg_tv)));
        } else {
            // The title is cleared explicitly because a recycled row could still show a previous
            // outgoing record's recipient.
            transferTitleTv.setText("");
            // The grey icon is loaded through Glide rather than set directly, so the new request
            // replaces any load still pending on the recycled view.
            Glide.with(mContext)
                    .load(app.res.core.main.R.mipmap.ic_transactions_wallet_grey)
                    .into(((CircleImageView) helper.getView(app.res.core.main.R.id.transferrecent_headimg_tv)));
        }
    }
}
