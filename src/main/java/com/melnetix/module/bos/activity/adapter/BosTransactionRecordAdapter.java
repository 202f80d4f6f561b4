/*
 * Binds transaction records into list rows showing direction, counterparty, signed amount,
 * relative time and status. Rows with a block number can also show a twelve-step confirmation
 * ring. The ring is computed from the startValue and totalValue that setAmountRange stores on the
 * adapter, and every bind reads them.
 */
package com.melnetix.module.bos.activity.adapter;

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

import app.wallet.core.common.R;

public class BosTransactionRecordAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {

    /**
     * Both are decimal strings parsed on each bind; a totalValue of "0" turns off the progress
     * calculation.
     */
    private String startValue = "0";
    private String totalValue = "0";

    public BosTransactionRecordAdapter(int layoutResId, @Nullable List<EosTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        AddressTextView transactionTitle = (AddressTextView) helper.getView(R.id.transaction_title_tv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        // Any non-empty status counts as success, and the block-based progress below may overwrite
        // this text.
        if (TextUtils.isEmpty(item.getStatus())) {
            helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
        } else {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }
        EosTransactionRecord.DataBean dataBean = item.getData();
        // Action 0 is incoming and any other value is outgoing; a counterparty name is shown in
        // place of the raw account when present.
        if (item.getAction() == 0) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            helper.setText(R.id.transaction_money_tv, "+" + dataBean.getQuantity());
            transactionTitle.setText(!TextUtils.isEmpty(item.getFromName()) ? item.getFromName() : dataBean.getFrom());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
        } else {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            helper.setText(R.id.transaction_money_tv, "-" + dataBean.getQuantity());
            transactionTitle.setText(!TextUtils.isEmpty(item.getToName()) ? item.getToName() : dataBean.getTo());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
        }
        // The ring is reset before any early return, so a recycled row never keeps another
        // record's progress.
        helper.setGone(R.id.transaction_process_iv, false);
        CircleItemView circleItemView = (CircleItemView) helper.getView(R.id.transaction_process_iv);

        // Progress in twelfths of the remaining range towards confirmation
        String endValue = item.getBlockNum();
        // A pending record without a block number keeps its status text and draws no progress.
        if (TextUtils.isEmpty(endValue)) return;
        // Parsing throws if startValue or a given blockNum is not numeric.
        BigDecimal number = new BigDecimal(startValue);
        BigDecimal lastValue = new BigDecimal(endValue);
        // Gives the distance from the record's block to startValue; it is negative when the block
        // lies beyond startValue, which ends in the success branch.
        BigDecimal sub = number.subtract(lastValue);
        if (!"0".equals(totalValue)) {
            // The quotient keeps two decimals, rounded down, before it is scaled. With start 1000,
            // block 994 and total 24: 6/24 = 0.25, times 12 = 3 steps. With a distance of 5, 5/24
            // truncates to 0.20 and gives 2.
            BigDecimal divide = sub.divide(new BigDecimal(totalValue), 2, RoundingMode.DOWN);
            BigDecimal mul = divide.multiply(new BigDecimal("12"));
            int status = mul.intValue();
            // Twelve or more steps, or a negative distance, count as confirmed: the ring is hidden
            // and the status reads success.
            if (status >= 0 && status < 12) {
                circleItemView.setVisibility(View.VISIBLE);
                circleItemView.setProgress(status);
                helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), status));
            } else {
                circleItemView.setVisibility(View.GONE);
                helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
            }
        }
    }

    /**
     * Stores the range for later binds only; rows already on screen change only when they are
     * rebound.
     */
    public void setAmountRange(String startValue, String totalValue) {
        this.startValue = startValue;
        this.totalValue = totalValue;
    }
}
