/*
 * Binds one wallet transaction record per list row, and chooses a sent or a received layout by
 * comparing the record's sender with the address given through setCurrentAddress. Sent rows show
 * an amount truncated to four decimals, the recipient's name or address, and a status chosen from
 * the record's status string. For pending sends, the gap between the height from
 * setCurrentBlockNumber and the record's block becomes a confirmation count. Received rows show up
 * to ten decimals, the sender, and either failure or success. Both setters only store values, so
 * the owner must set them before rows are bound, or refresh the list afterwards, for them to take
 * effect.
 */
package com.melnetix.module.harmony.ui.adpter;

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

import app.wallet.module.harmony.R;

/**
 * Rows come from BaseQuickAdapter's data list, and the layout id passed in must contain every view
 * id looked up in convert, since each view is cast straight to its concrete widget type.
 */
public class WalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    /**
     * Starts as "0" so Integer.valueOf has a number to parse; with this default, any record at a
     * positive block gives a negative gap and is shown as success.
     */
    private String currentBlockNumber = "0";
    /**
     * Null until setCurrentAddress is called; while it is null or empty, convert sets only the
     * time text on the row.
     */
    private String currentAddress;

    public WalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {
        AddressTextView transactionTitleTv = (AddressTextView) helper.getView(R.id.transaction_title_tv);
        CircleItemView transactionProcessIv = (CircleItemView) helper.getView(R.id.transaction_process_iv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));

        if (!TextUtils.isEmpty(currentAddress)) {
            // The comparison uses String.equals, so a row counts as sent only when the sender
            // matches currentAddress exactly, including letter case.
            if (currentAddress.equals(item.getFrom())) {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.transaction_headimg_iv);
                circleImageView.setImageResource(R.drawable.ic_sent_blue);

                // new BigDecimal parses the record value as a plain decimal string, so a hex or
                // empty value throws NumberFormatException here.
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getValue())), item.getAlias()));

                if (!TextUtils.isEmpty(item.getToName())) {
                    transactionTitleTv.setText(item.getToName());
                } else {
                    transactionTitleTv.setAddressText(item.getTo());
                }

                // "0x1" goes through the confirmation check, "0x0" is failure, and any other
                // value, null included, shows the ring at zero progress with the waiting text.
                if ("0x1".equals(item.getStatus())) {
                    showPendingStatus(helper, transactionProcessIv, item);
                } else if ("0x0".equals(item.getStatus())) {
                    showFailStatus(helper, transactionProcessIv);
                } else {
                    transactionProcessIv.setVisibility(View.VISIBLE);
                    transactionProcessIv.setProgress(0);
                    helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                }
            } else {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                transactionProcessIv.setVisibility(View.GONE);
                CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.transaction_headimg_iv);
                circleImageView.setImageResource(R.drawable.ic_received_green);
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money), (NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue()))), item.getAlias()));

                if (!TextUtils.isEmpty(item.getFromName())) {
                    transactionTitleTv.setText(item.getFromName());
                } else {
                    transactionTitleTv.setAddressText(item.getFrom());
                }

                // Received rows skip confirmation counting: any status other than "0x0" reads as
                // success.
                if ("0x0".equals(item.getStatus())) {
                    showFailStatus(helper, transactionProcessIv);
                } else {
                    showSuccessStatus(helper);
                }
            }
        }
    }

    public void setCurrentBlockNumber(String blockNumber) {
        currentBlockNumber = blockNumber;
    }

    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue)).setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * Hides the progress ring, since a failed record has no confirmations to show.
     */
    private void showFailStatus(BaseViewHolder helper, CircleItemView circleItemView) {
        circleItemView.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    private void showPendingStatus(BaseViewHolder helper, CircleItemView circleItemView, TransactionRecord record) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        // Example: a current block of "120" and a record block of "112" give 8, so the ring shows
        // progress 8 and the text is formatted with 8. A gap above 12, or a negative one, hides
        // the ring and shows success. Both strings must be decimal integers, or Integer.valueOf
        // throws.
        int confirmOf = Integer.valueOf(currentBlockNumber) - Integer.valueOf(record.getBlockNumber());
        if (confirmOf >= 0 && confirmOf <= 12) {
            circleItemView.setVisibility(View.VISIBLE);
            circleItemView.setProgress(confirmOf);
            helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), confirmOf));
        } else {
            circleItemView.setVisibility(View.GONE);
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }
}
