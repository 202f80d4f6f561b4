/*
 * Adapter for transfer records. Each row shows relative time, status, direction, a signed amount,
 * the counterparty and an icon. It then may show a confirmation progress dial derived from the
 * record's block number and two values set by updateAmounts. Action 0 is incoming with a plus sign
 * and the sender, and any other action is outgoing with a minus sign and the recipient.
 */
package com.melnetix.module.eos.activity.adapter;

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

import app.wallet.core.eos.R;

public class EosTransactionRecordAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {

    /**
     * Reference value the block number is subtracted from. It must parse as a BigDecimal.
     */
    private String currentBalance = "0";

    /**
     * Divisor of the progress ratio. While it stays at "0", no progress is computed.
     */
    private String totalAmount    = "0";

    public EosTransactionRecordAdapter(int layoutResId, @Nullable List<EosTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        AddressTextView item_ctrv_title_tv = helper.getView(R.id.transaction_title_tv);

        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item
                .getTimestamp()));

        // An empty status reads as waiting and any non-empty status as success. The progress step
        // below may overwrite either one.
        if (TextUtils.isEmpty(item.getStatus())) {
            helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
        } else {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }

        EosTransactionRecord.DataBean dataBean = item.getData();

        if (item.getAction() == 0) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            helper.setText(R.id.transaction_money_tv, "+" + dataBean.getQuantity());
            // Shows the stored display name when present, otherwise the raw sender from the
            // transfer data.
            item_ctrv_title_tv.setText(TextUtils.isEmpty(item.getFromName()) ? dataBean.getFrom
                    () : item
                    .getFromName());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
        } else {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            helper.setText(R.id.transaction_money_tv, "-" + dataBean.getQuantity());
            item_ctrv_title_tv.setText(TextUtils.isEmpty(item.getToName()) ? dataBean.getTo() :
                    item.getToName());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
        }

        // setGone with false hides the dial at the start of each bind, so a reused row does not
        // keep one. The step below shows it again only for an in-range value.
        helper.setGone(R.id.transaction_process_iv, false);
        CircleItemView item_ctv_status_tv = helper.getView(R.id.transaction_process_iv);

        // A given block number must be a decimal number string; a non-numeric value makes the
        // BigDecimal below throw.
        String result = item.getBlockNum();
        // A pending record without a block number keeps its status text and draws no progress.
        if (TextUtils.isEmpty(result)) return;

        // Example: a current value of 112 and a block number of 100 give 12. With a total of 24,
        // 12/24 is 0.50, times 12 gives 6, so the dial shows 6.
        BigDecimal currentDecimal = new BigDecimal(currentBalance).subtract(new BigDecimal(result));

        // Only the exact string "0" skips the calculation, and in that case the status set above
        // stays.
        if (!"0".equals(totalAmount)) {
            // The ratio is cut to two places before multiplying, so 1/3 becomes 0.33, times 12
            // gives 3.96, and intValue yields 3.
            BigDecimal divide = currentDecimal.divide(new BigDecimal(totalAmount), 2, RoundingMode
                    .DOWN).multiply(new BigDecimal("12"));

            int re = divide.intValue();
            // Results from 0 to 11 show the dial. A negative result, or 12 or more (such as 30/24
            // = 1.25, times 12 = 15), hides it and shows success.
            if (re >= 0 && re <12) {
                item_ctv_status_tv.setVisibility(View.VISIBLE);
                item_ctv_status_tv.setProgress(re);
                // The confirm_packaging_schedule format receives re as its int argument.
                helper.setText(R.id.transaction_status_tv, String.format(mContext
                        .getString(R.string.confirm_packaging_schedule), re));
            } else {
                item_ctv_status_tv.setVisibility(View.GONE);
                helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
            }
        }

    }

    /**
     * Takes effect only for rows bound after this call; rows already on screen keep their old
     * progress until they are bound again.
     */
    public void updateAmounts(String current, String total) {
        this.currentBalance = current;
        this.totalAmount = total;
    }

}
