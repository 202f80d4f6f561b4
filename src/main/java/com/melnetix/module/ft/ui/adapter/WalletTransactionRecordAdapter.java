/*
 * Binds each TransactionRecord into a list row, choosing a sent or received layout by comparing
 * the record's sender with the wallet address set through setCurrentAddress. Sent rows show the
 * recipient, a cost amount and a status taken from the record's status string; pending sent rows
 * compare the record's block number with the one set through setCurrentBlockNumber to draw a
 * confirmation progress. Both setters only store a field that convert reads when a row is bound,
 * so rows already on screen keep their old look until they are bound again.
 */
package com.melnetix.module.ft.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.imageview.CircleItemView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.module.ft.R;

public class WalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    /**
     * Address of the wallet whose history is listed; while it is null or empty, convert sets only
     * the time text and leaves the rest of the row untouched.
     */
    private String currentAddress;

    /**
     * Latest chain block number as a decimal string; with the default "0", any positive record
     * block gives a negative difference, so pending rows show the success text.
     */
    private String currentBlockNumber = "0";

    public WalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {
        AddressTextView transactionTitleTv = helper.getView(R.id.transaction_title_tv);
        CircleItemView processIv = helper.getView(R.id.transaction_process_iv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        if (!TextUtils.isEmpty(currentAddress)) {
            // Exact, case-sensitive String.equals match: a sender that differs from currentAddress
            // only in letter case is shown as a received row.
            if (currentAddress.equals(item.getFrom())) {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
                // The value string must parse as a BigDecimal, otherwise NumberFormatException
                // stops binding of this row.
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getValue())), item.getAlias()));

                if (!TextUtils.isEmpty(item.getToName())) {
                    transactionTitleTv.setText(item.getToName());
                } else {
                    transactionTitleTv.setAddressText(item.getTo());
                }
                // Sent rows have three outcomes: "0x1" goes to block-count progress, "0x0" to the
                // failure style, and any other status, null included, shows the waiting text with
                // an empty progress circle.
                if ("0x1".equals(item.getStatus())) {
                    setPendingStatus(helper, processIv, item);
                } else if ("0x0".equals(item.getStatus())) {//失败
                    setFailStatus(helper, processIv);
                } else {
                    processIv.setVisibility(View.VISIBLE);
                    processIv.setProgress(0);
                    helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                            .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                }
            } else {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                // Received rows never show the progress circle; hiding it here matters because the
                // row view may come from a sent row that showed it.
                processIv.setVisibility(View.GONE);
                ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), item.getAlias()));
                if (!TextUtils.isEmpty(item.getFromName())) {
                    transactionTitleTv.setText(item.getFromName());
                } else {
                    transactionTitleTv.setAddressText(item.getFrom());
                }
                // Received rows have only two outcomes: "0x0" shows failure and every other status
                // shows success.
                if ("0x0".equals(item.getStatus())) {
                    setFailStatus(helper, processIv);
                } else {
                    setSuccessStatus(helper);
                }
            }
        }
    }

    public void setCurrentBlockNumber(String currentBlockNumber) {
        this.currentBlockNumber = currentBlockNumber;
    }

    private void setSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void setFailStatus(BaseViewHolder helper, CircleItemView processIv) {
        processIv.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    private void setPendingStatus(BaseViewHolder helper, CircleItemView processIv, TransactionRecord item) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        // Both strings must be decimal integers within int range or Integer.valueOf throws.
        // Example: current "1005" and record "1000" give diff 5, so the circle shows progress 5
        // and the text is formatted with 5; a diff of 13, or a record ahead of the current block,
        // hides the circle and shows the success text instead.
        int diff = Integer.valueOf(currentBlockNumber).intValue() - Integer.valueOf(item.getBlockNumber()).intValue();
        if (diff >= 0 && diff <= 12) {
            processIv.setVisibility(View.VISIBLE);
            processIv.setProgress(diff);
            helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), diff));
        } else {
            processIv.setVisibility(View.GONE);
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

}
