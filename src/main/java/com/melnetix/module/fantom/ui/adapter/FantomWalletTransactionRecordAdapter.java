/*
 * Binds transaction records to list rows and labels each row as sent or received by comparing its
 * sender with the address set through setFromAddress. The amount is the hex value scaled down by
 * the decimals count and shown with the currency symbol. Sent rows truncate it to four decimals,
 * while received rows allow up to ten. The status text and colour come from the record's status
 * string, and only a sent row whose status is neither success nor failure shows the progress view.
 * The three setters hold state that every row reads when it binds.
 */
package com.melnetix.module.fantom.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.imageview.CircleItemView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.remote.api.chain.evm.NetworkConstants;
import codec.hex.HexUtils;
import app.wallet.core.fantom.R;

public class FantomWalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    /**
     * Starts from the network constant and can be replaced; setCurrencySymbol stores null as an
     * empty string.
     */
    private String currencySymbol = NetworkConstants.getCurrencySymbol();
    /**
     * Power of ten that the raw value is divided by; 18 unless setDecimals changes it.
     */
    private int decimals = 18;
    /**
     * Address of the wallet whose history is shown; while it is null or empty, rows get only their
     * time text.
     */
    private String fromAddress;

    public FantomWalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionRecord item) {
        if (item == null) return;
        AddressTextView addressTextView = (AddressTextView) holder.getView(R.id.transaction_title_tv);
        CircleItemView circleItemView = (CircleItemView) holder.getView(R.id.transaction_process_iv);
        // The time is set for every row, before the direction check.
        holder.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        if (!TextUtils.isEmpty(fromAddress)) {

            // The comparison ignores case, so mixed-case and lower-case hex addresses match.
            if (fromAddress.equalsIgnoreCase(item.getFrom())) {
                holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                Glide.with(mContext)
                        .load(item.getToContactImg())
                        .error(R.mipmap.ic_transactions_wallet_grey)
                        .into((CircleImageView) holder.getView(R.id.transaction_headimg_iv));

                // Example: value 0x2710 is 10000, and with decimals 4 it divides to 1. Dividing by
                // a power of ten always terminates, so the unscaled divide does not throw.
                holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                        NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(HexUtils.hexToBigInteger(item.getValue())).divide(new BigDecimal(10).pow(decimals))), currencySymbol));
                // A contact name is shown in place of the raw address when one exists.
                if (!TextUtils.isEmpty(item.getToName())) {
                    addressTextView.setText(item.getToName());
                } else {
                    addressTextView.setAddressText(item.getTo());
                }

                // Both hex and decimal spellings of the status are accepted.
                if ("0x1".equals(item.getStatus()) || "1".equals(item.getStatus())) {
                    showSuccessStatus(holder, circleItemView, item);
                } else if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                    showFailStatus(holder, circleItemView);
                } else {
                    // Any other status, null included, counts as pending and shows the progress
                    // ring at 0.
                    circleItemView.setVisibility(View.VISIBLE);
                    circleItemView.setProgress(0);
                    holder.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                            .setTextColor(R.id.transaction_status_tv, androidx.core.content.ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                }

            } else {
                holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                // Received rows never show the progress view.
                circleItemView.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(item.getFromContactImg())
                        .error(R.mipmap.ic_transactions_wallet_grey)
                        .into((CircleImageView) holder.getView(R.id.transaction_headimg_iv));
                holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                        NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(HexUtils.hexToBigInteger(item.getValue())).divide(new BigDecimal(10).pow(decimals))), currencySymbol));
                if (!TextUtils.isEmpty(item.getFromName())) {
                    addressTextView.setText(item.getFromName());
                } else {
                    addressTextView.setAddressText(item.getFrom());
                }
                // Received rows have no pending state: anything not marked as failed, null
                // included, shows success.
                if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                    showFailStatus(holder, circleItemView);
                } else {
                    showSuccessStatus(holder);
                }
            }

        }

    }

    public void setCurrencySymbol(String currencySymbol) {
        // Null is stored as an empty string, so String.format prints nothing for the symbol.
        if (currencySymbol == null) {
            this.currencySymbol = "";
        } else {
            this.currencySymbol = currencySymbol;
        }

    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    /**
     * Sets only the status text and colour; received rows use it after their progress view is
     * already hidden.
     */
    private void showSuccessStatus(BaseViewHolder holder) {
        holder.setTextColor(R.id.transaction_status_tv, androidx.core.content.ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder holder, CircleItemView circleItemView) {
        circleItemView.setVisibility(View.GONE);
        holder.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, androidx.core.content.ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Also hides the progress view, for sent rows that succeeded.
     */
    private void showSuccessStatus(BaseViewHolder holder, CircleItemView circleItemView, TransactionInterface item) {
        holder.setTextColor(R.id.transaction_status_tv, androidx.core.content.ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        circleItemView.setVisibility(View.GONE);
        holder.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }
}
