/*
 * Binds one transaction record to a list row: relative time, direction, counterparty and signed
 * amount, then a block-confirmation progress ring with matching status text. The progress uses two
 * strings that setAmounts stores on the adapter and every row shares, so callers set them and then
 * refresh the list. Rows without a block number keep the plain status text, and so does every row
 * while the unit is "0".
 */
package com.melnetix.module.enu.activity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

import generated.resources.module.enu.R;

public class EnuTransactionRecordAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {
    /**
     * Reference block number that each row's own block number is subtracted from; it is parsed
     * with BigDecimal on every bind.
     */
    private String startAmount = "0";
    private String unitAmount = "0"; //换算上块的单位

    public EnuTransactionRecordAdapter(int layoutResId, @Nullable List<EosTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        // Throws ClassCastException if the layout's view at this id is not an AddressTextView.
        TextView transaction_title_tv = (AddressTextView) helper.getView(R.id.transaction_title_tv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        // This text is only a default that the progress section below may overwrite, so it must be
        // set first.
        if (TextUtils.isEmpty(item.getStatus())) {
            helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
        } else {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }
        EosTransactionRecord.DataBean dataBean = item.getData();
        // Action 0 is shown as incoming; every other value is shown as outgoing, with a minus sign
        // and the recipient.
        if (item.getAction() == 0) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            helper.setText(R.id.transaction_money_tv, "+" + dataBean.getQuantity());
            // Falls back to the raw sender account when no display name is stored.
            transaction_title_tv.setText(TextUtils.isEmpty(item.getFromName()) ? dataBean.getFrom() : item.getFromName());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
        } else {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            helper.setText(R.id.transaction_money_tv, "-" + dataBean.getQuantity());
            transaction_title_tv.setText(TextUtils.isEmpty(item.getToName()) ? dataBean.getTo() : item.getToName());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
        }
        //上块进度
        helper.setGone(R.id.transaction_process_iv, false);
        // The visibility call above runs before the early return, so it is applied on every bind
        // of a recycled row.
        CircleItemView circleItemView = helper.getView(R.id.transaction_process_iv);
        String blockNum = item.getBlockNum();
        // A pending record without a block number keeps its status text and draws no progress.
        if (TextUtils.isEmpty(blockNum)) return;
        // Blocks elapsed since this record's block; a given blockNum must be numeric or the
        // BigDecimal constructor throws.
        BigDecimal subtract = new BigDecimal(startAmount).subtract(new BigDecimal(blockNum));
        // With the default "0" unit the division is skipped, which avoids an ArithmeticException,
        // and neither the ring nor the status is changed again.
        if (!"0".equals(unitAmount)) {
            // Elapsed blocks over the unit, truncated to two decimals, scaled to twelve steps and
            // truncated again: start 1000, block 940 and unit 120 give 60/120 = 0.50, times 12 =
            // 6.
            int process = subtract.divide(new BigDecimal(unitAmount), 2, RoundingMode.DOWN)
                    .multiply(new BigDecimal("12")).intValue(); //expect 0~12
            // A negative value (block above start) or 12 and over counts as done, so the ring is
            // hidden and success is shown; 120 elapsed blocks with unit 120 give exactly 12.
            if (process >= 0 && process < 12) {
                circleItemView.setVisibility(View.VISIBLE);
                circleItemView.setProgress(process);
                helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), process));
            } else {
                circleItemView.setVisibility(View.GONE);
                helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
            }
        }

    }

    /**
     * Only stores the values; rows are not redrawn until the adapter is notified. startAmount must
     * be numeric for any row with a block number, and unitAmount must be numeric unless it is
     * exactly "0".
     */
    public void setAmounts(String startAmount, String unitAmount) {
        this.startAmount = startAmount;
        this.unitAmount = unitAmount;
    }
}
