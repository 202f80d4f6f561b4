/*
 * Binds each EosTransactionRecord to a list row with its relative time, its direction, a signed
 * quantity, the counterparty and a confirmation status. setAmounts stores two decimal strings that
 * convert() uses to turn a record's block number into a step count out of 12. setAmounts does not
 * refresh any rows, so new values only show when rows are next bound.
 */
package com.melnetix.module.yas.activity.adapter;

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

import app.res.core.main.R;

public class YasTransactionRecordAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {

    /**
     * Both defaults are "0", so until setAmounts is called the unitValue check skips the progress
     * logic and rows keep the status chosen from getStatus.
     */
    private String totalAmount = "0";
    private String unitValue = "0";

    public YasTransactionRecordAdapter(int layout, @Nullable List<EosTransactionRecord> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        AddressTextView transferTitleTv = helper.getView(R.id.transaction_title_tv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));

        // The status set here is provisional; the block-number logic below may replace it with a
        // progress text or the success text.
        if (TextUtils.isEmpty(item.getStatus())) {
            helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
        } else {
            helper.setText(R.id.transaction_status_tv,  R.string.transfer_status_success);
        }
        EosTransactionRecord.DataBean bean = item.getData();
        // Only action 0 counts as incoming; every other action value is shown as an outgoing
        // transfer.
        if (item.getAction() == 0) { // 当前账户为收款方
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            helper.setText(R.id.transaction_money_tv, "+" + bean.getQuantity());
            // The display name is used when present, otherwise the raw sender account from the
            // data bean.
            transferTitleTv.setText(!TextUtils.isEmpty(item.getFromName()) ? item.getFromName() : bean.getFrom());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
        } else { // 当前账户为付款方
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            helper.setText(R.id.transaction_money_tv, "-" + bean.getQuantity());
            transferTitleTv.setText(!TextUtils.isEmpty(item.getToName()) ? item.getToName() : bean.getTo());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
        }

        // setGone with false hides the indicator; views are recycled, so it is reset before the
        // early return or else a previous row's progress could remain.
        helper.setGone(R.id.transaction_process_iv, false);
        CircleItemView processItemView = helper.getView(R.id.transaction_process_iv);
        String blockNum = item.getBlockNum();
        // A pending record without a block number keeps its status text and draws no progress.
        if (TextUtils.isEmpty(blockNum)) return;
        // A given blockNum must be a numeric string, or the BigDecimal constructor throws.
        BigDecimal sub = new BigDecimal(totalAmount).subtract(new BigDecimal(blockNum));
        if (!unitValue.equals("0")) {
            // Scale the distance to a 12-step progress indicator
            BigDecimal divide = sub.divide(new BigDecimal(unitValue), 2, RoundingMode.DOWN);
            // For example, totalAmount "100", blockNum "95" and unitValue "30" give sub 5 and 5/30
            // = 0.16 (scale 2, rounded down). Multiplying by 12 gives 1.92, and intValue truncates
            // that to a count of 1.
            int count = divide.multiply(new BigDecimal("12")).intValue();
            // A negative distance or a count of 12 or more falls to the success branch. For
            // example, blockNum "110" gives -0.33 × 12 = -3.96, which truncates to -3.
            if (count >= 0 && count < 12) {
                processItemView.setVisibility(View.VISIBLE);
                processItemView.setProgress(count);
                helper.setText(R.id.transaction_status_tv,
                        String.format(mContext.getString(R.string.confirm_packaging_schedule), count));
            } else {
                processItemView.setVisibility(View.GONE);
                helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
            }
        }
    }

    public void setAmounts(String totalAmount, String unitValue) {
        this.totalAmount = totalAmount;
        this.unitValue = unitValue;
    }
}
