/*
 * Binds each TransactionRecord row in a wallet history list and picks a sent or received layout by
 * comparing the record's sender with the address given to setCurrentAddress. Sent rows show the
 * recipient, an amount truncated to four decimals and a status taken from the receipt status
 * string. For a confirmed send, that status is a confirmation count worked out from the height
 * given to setCurrentBlockNumber. Received rows show the sender, an amount with up to ten
 * decimals, and only a failed or success status. Both setters need to run before rows bind,
 * because the address decides the branch and the height feeds the confirmation count.
 */
package com.melnetix.module.esn.ui.adpter;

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
import com.melnetix.module.esn.R;

import java.math.BigDecimal;
import java.util.List;

public class WalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {
    /**
     * Chain height as a decimal string, parsed with Integer.valueOf in showConfirmStatus, so it
     * must fit an int. With the "0" default, any record with a positive block gives a negative
     * difference, and the row falls to the success text.
     */
    private String currentBlockNumber = "0";
    /**
     * While this is null or empty, convert sets only the time text and leaves every other view of
     * the recycled row as it was.
     */
    private String currentAddress;

    public WalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {
        AddressTextView transactionTitleTv = helper.getView(R.id.transaction_title_tv);
        CircleItemView viewHolder = helper.getView(R.id.transaction_process_iv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        if (!TextUtils.isEmpty(currentAddress)) {
            // Letter case is ignored. Any other sender, including null, takes the received
            // branch.
            if (currentAddress.equalsIgnoreCase(item.getFrom())) {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                CircleImageView headIv = helper.getView(R.id.transaction_headimg_iv);
                headIv.setImageResource(R.drawable.ic_sent_blue);
                // The value string is parsed as a BigDecimal, so a null or non-numeric value
                // throws here. The format string receives the formatted amount first and the token
                // alias second.
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getValue())), item.getAlias()));
                if (!TextUtils.isEmpty(item.getToName())) {
                    transactionTitleTv.setText(item.getToName());
                } else {
                    transactionTitleTv.setAddressText(item.getTo());
                }

                // Status strings are matched exactly. "0x1" goes to the confirmation display and
                // "0x0" to failure. Anything else, including null, counts as pending, with the
                // ring shown at zero progress.
                if ("0x1".equals(item.getStatus())) {
                    showConfirmStatus(helper, viewHolder, item);
                } else if ("0x0".equals(item.getStatus())) {
                    showFailStatus(helper, viewHolder);
                } else {
                    viewHolder.setVisibility(View.VISIBLE);
                    viewHolder.setProgress(0);
                    helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                            .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                }

            } else {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                // Received rows never use the progress ring. Hiding it here clears any ring left
                // over from a recycled sent row.
                viewHolder.setVisibility(View.GONE);
                CircleImageView headIv = helper.getView(R.id.transaction_headimg_iv);
                headIv.setImageResource(R.drawable.ic_received_green);
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), item.getAlias()));
                if (!TextUtils.isEmpty(item.getFromName())) {
                    transactionTitleTv.setText(item.getFromName());
                } else {
                    transactionTitleTv.setAddressText(item.getFrom());
                }

                // For incoming transfers, any status other than "0x0", including null or pending,
                // is shown as success.
                if ("0x0".equals(item.getStatus())) {
                    showFailStatus(helper, viewHolder);
                } else {
                    showSuccessStatus(helper);
                }
            }
        }
    }

    /**
     * Only rows bound after this call see the new height; nothing is redrawn here.
     */
    public void setCurrentBlockNumber(String currentBlockNumber) {
        this.currentBlockNumber = currentBlockNumber;
    }

    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder helper, CircleItemView viewHolder) {
        viewHolder.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    private void showConfirmStatus(BaseViewHolder helper, CircleItemView viewHolder, TransactionRecord item) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        // Confirmations are chain height minus the record's block. For example, current "1000" and
        // record "995" give 5, so the ring shows 5 and the status text is formatted with 5. Either
        // string failing to parse as an int throws NumberFormatException.
        int confirmBlock = Integer.valueOf(currentBlockNumber) - Integer.valueOf(item.getBlockNumber());

        // Only a count from 0 to 12 shows progress. A count of 13 or more, or a negative count
        // when the stored height is behind the record, hides the ring and shows plain success.
        if (confirmBlock >= 0 && confirmBlock <= 12) {
            viewHolder.setVisibility(View.VISIBLE);
            viewHolder.setProgress(confirmBlock);
            helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), confirmBlock));
        } else {
            viewHolder.setVisibility(View.GONE);
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }
    }

    /**
     * Only rows bound after this call use the new address.
     */
    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }
}
