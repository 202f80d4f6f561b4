/*
 * Binds each transaction record to a list row; BaseQuickAdapter calls convert once per shown item
 * with the holder for the given layout. The time, label, icon, signed amount and counterparty
 * address all come from that one record, and the action field picks between the incoming and the
 * outgoing look.
 */
package com.melnetix.module.cosmos.activity.assets;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.util.List;

import app.res.generated.cosmos.R;

public class BnbTransactionRecordAdapter extends BaseQuickAdapter<BnbTransactionRecord.TxBean, BaseViewHolder> {

    public BnbTransactionRecordAdapter(int layoutResId, @Nullable List<BnbTransactionRecord.TxBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BnbTransactionRecord.TxBean item) {
        // The title view in the layout must be an AddressTextView, or this cast throws
        // ClassCastException.
        TextView txtAddress = (AddressTextView) holder.getView(R.id.transaction_title_tv);

        holder.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimeStamp()));

        // Only action 0 is shown as incoming, with the sender address; every other value, negative
        // ones included, falls to the outgoing branch and shows the receiver address.
        if (item.getAction() == 0) {
            holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            CircleImageView headImg = holder.getView(R.id.transaction_headimg_iv);
            headImg.setImageResource(R.drawable.ic_received_green);
            holder.setText(R.id.transaction_money_tv, "+" + item.getValue() + " " + item.getTxAsset());
            txtAddress.setText(item.getFromAddr());
        } else {
            holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            CircleImageView headImg = holder.getView(R.id.transaction_headimg_iv);
            headImg.setImageResource(R.drawable.ic_sent_blue);
            holder.setText(R.id.transaction_money_tv, "-" + item.getValue() + " " + item.getTxAsset());
            txtAddress.setText(item.getToAddr());
        }
    }
}
