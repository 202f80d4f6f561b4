/*
 * Binds each transaction record into a list row: relative time, status text, direction label,
 * signed amount, counterparty and icon. When a record has a block number and a non-zero block span
 * is known, the row also shows confirmation progress on a scale of 12, from how far the chain head
 * has moved past the record's block. setChainInfo stores the head block and span shared by all
 * rows, but it does not rebind them. The caller must refresh the list afterwards.
 */
package com.melnetix.module.soltarix.activity.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.wallet.module.soltarix.R;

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

public class SoltaRixTransactionRecordAdapter extends BaseQuickAdapter<EosTransactionRecord, BaseViewHolder> {

    /**
     * Both start as "0", so until setChainInfo runs the progress branch in convert is skipped and
     * rows keep their plain status text.
     */
    private String headBlockNum = "0";
    private String blockSpan = "0";

    public SoltaRixTransactionRecordAdapter(int layoutResId, @Nullable List<EosTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosTransactionRecord item) {
        AddressTextView toAccountTv = (AddressTextView) helper.getView(R.id.transaction_title_tv);
        // 时间
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        // 交易状态(处理中，成功)
        if (TextUtils.isEmpty(item.getStatus())) {
            helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
        } else {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }

        EosTransactionRecord.DataBean eosData = item.getData();

        // Action 0 is treated as incoming and any other value as outgoing. The stored display name
        // for the counterparty is preferred, with the raw account from the action data as the
        // fallback.
        if (item.getAction() == 0) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            helper.setText(R.id.transaction_money_tv, "+" + eosData.getQuantity());
            toAccountTv.setText(!TextUtils.isEmpty(item.getFromName()) ? item.getFromName() : eosData.getFrom());
            ((CircleImageView)helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
        } else {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            helper.setText(R.id.transaction_money_tv, "-" + eosData.getQuantity());
            toAccountTv.setText(!TextUtils.isEmpty(item.getToName()) ? item.getToName() : eosData.getTo());
            ((CircleImageView)helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
        }
        // Rows are recycled, so the progress view is hidden on every bind first. A row that
        // returns early below then never shows stale progress from an earlier record.
        helper.setGone(R.id.transaction_process_iv, false);

        CircleItemView itemView = (CircleItemView) helper.getView(R.id.transaction_process_iv);
        String blockNumber = item.getBlockNum();
        // A pending record without a block number keeps its status text and draws no progress.
        if (TextUtils.isEmpty(blockNumber)) return;

        BigDecimal headBlockNumBig = new BigDecimal(headBlockNum);
        // A given block number must be a numeric string. A non-numeric value throws while the
        // row binds.
        BigDecimal blockNumBig = new BigDecimal(blockNumber);
        // Number of blocks the head is past this record, for example 1000 - 994 = 6.
        BigDecimal blockNumCH = headBlockNumBig.subtract(blockNumBig);

        if (!"0".equals(blockSpan)) {
            // The gap is divided by the span, truncated to 2 decimals and scaled to 12. For
            // example 6 / 12 = 0.50, times 12 = 6. With a gap of 5, 5 / 12 = 0.41, times 12 =
            // 4.92, which intValue truncates to 4. A non-numeric span throws here.
            int blockNumberInt = blockNumCH.divide(new BigDecimal(blockSpan), 2, RoundingMode.DOWN).multiply(new BigDecimal("12")).intValue();

            // Only 0 through 11 count as in progress. A gap of a full span or more, or a negative
            // gap when the head is behind the record's block, falls to the success branch and
            // hides the indicator.
            if (blockNumberInt >= 0 && blockNumberInt < 12) {
                itemView.setVisibility(View.VISIBLE);
                itemView.setProgress(blockNumberInt);
                helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), blockNumberInt));
            } else {
                itemView.setVisibility(View.GONE);
                helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
            }
        }
    }

    /**
     * Takes effect only for rows bound after this call. Visible rows need a notify to pick up the
     * new values.
     */
    public void setChainInfo(String headBlockNum, String blockSpan) {
        this.headBlockNum = headBlockNum;
        this.blockSpan = blockSpan;
    }

}
