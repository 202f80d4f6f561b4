/*
 * Binds each EOS transaction record into a list row showing relative time, status, the quantity
 * with a direction sign, the counterparty, and an icon. When a record has a block number, the
 * row's status and circular progress are then recomputed from the two amounts last passed to
 * setAmounts, so those amounts must be set before rows bind.
 */
package com.melnetix.module.telos.activity.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.imageview.CircleItemView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.module.common.res.R;

public class TelosTransactionRecordAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {

    /**
     * Both amounts start as "0" and are parsed as BigDecimal; while totalAmount is "0", no
     * progress is computed.
     */
    private String initialAmount = "0";
    private String totalAmount = "0";

    public TelosTransactionRecordAdapter(int layoutResId, @Nullable List<EosTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        AddressTextView addressTextView = helper.getView(R.id.transaction_title_tv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        String status = item.getStatus();
        // Any non-empty status reads as success, and only an empty or null status reads as
        // waiting.
        if (TextUtils.isEmpty(status)) {
            helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
        } else {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }

        EosTransactionRecord.DataBean dataBean = item.getData();

        // Action 0 shows as incoming, with a plus sign and the sender; every other value shows as
        // outgoing, with a minus sign and the recipient, preferring the stored name over the
        // account when the name is non-empty.
        if (item.getAction() == 0) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            helper.setText(R.id.transaction_money_tv, "+" + dataBean.getQuantity());
            addressTextView.setText(TextUtils.isEmpty(item.getFromName()) ? dataBean.getFrom() : item.getFromName());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
        } else {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            helper.setText(R.id.transaction_money_tv, "-" + dataBean.getQuantity());
            addressTextView.setText(TextUtils.isEmpty(item.getToName()) ? dataBean.getTo() : item.getToName());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
        }
        // Passing false makes the progress view visible up front, so a row that returns early, or
        // whose totalAmount is "0", keeps it shown.
        helper.setGone(R.id.transaction_process_iv, false);

        CircleItemView circleItemView = helper.getView(R.id.transaction_process_iv);

        String blockNum = item.getBlockNum();
        // A pending record without a block number keeps its status text and draws no progress.
        if (TextUtils.isEmpty(blockNum)) return;
        BigDecimal initialBig = new BigDecimal(initialAmount);
        // A given blockNum must be a decimal string; new BigDecimal throws on non-numeric text.
        BigDecimal subtract = initialBig.subtract(new BigDecimal(blockNum));
        int i = 0;
        // This compares text, so only the exact string "0" skips the division.
        if (!"0".equals(totalAmount)) {
            // confirmation progress expressed in twelfths
            i = subtract.divide(new BigDecimal(totalAmount), 2, RoundingMode.DOWN).multiply(new BigDecimal("12")).intValue();
            // A negative difference, or one of at least totalAmount, falls to the else branch,
            // which hides the view and reports success.
            if (i >= 0 && i < 12) {
                circleItemView.setVisibility(View.VISIBLE);
                circleItemView.setProgress(i);
                helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), i));
            } else {
                circleItemView.setVisibility(View.GONE);
                helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
            }
        }
    }

    /**
     * Only stores the values, and rows bound earlier keep their old progress until they are bound
     * again.
     */
    public void setAmounts(String initialAmount, String totalAmount) {
        this.initialAmount = initialAmount;
        this.totalAmount = totalAmount;
    }
}
