/*
 * Binds daldalin transaction records to list rows, deciding for each row whether the record was
 * sent from currentAddress or received. Sent rows show the recipient, a cost amount and one of
 * three statuses backed by a progress view. Received rows show the sender, a collect amount and
 * only success or failure. Amounts come from a hex string turned into an integer and divided by
 * ten to the power decimals, then labelled with symbol. currentAddress, symbol and decimals are
 * read on every bind, so the setters only affect rows bound after they are called.
 */
package com.melnetix.module.daldalin.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.imageview.CircleItemView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import codec.hex.HexUtils;
import app.kit.core.daldalin.R;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;

/**
 * Lists daldalin transaction records, showing each as sent or received relative to
 * currentAddress.
 */
public class DaldalinWalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    /**
     * Compared with each record's sender address. While it is null or empty, direction is never
     * decided.
     */
    private String currentAddress;
    private String symbol;
    /**
     * Number of fractional digits in the raw amount. It must not be negative, because
     * BigDecimal.pow throws ArithmeticException for a negative exponent.
     */
    private int decimals;

    public DaldalinWalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
        // The symbol starts as the configured daldalin symbol and decimals start at 18, until
        // setSymbol or setDecimals replaces them.
        symbol = DaldaLinConfig.getSymbol();
        decimals = 18;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord transactionRecord) {
        // A null record leaves the row untouched, including its time.
        if (transactionRecord != null) {
            AddressTextView toTv = helper.getView(R.id.transaction_title_tv);
            CircleItemView circleItemView = helper.getView(R.id.transaction_process_iv);
            helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, transactionRecord.getTimestamp()));
            // Until setCurrentAddress gets a non-empty value, rows fill in only the time.
            // Direction is decided by a match with the sender address, ignoring letter case, and
            // anything else counts as received.
            if (!TextUtils.isEmpty(currentAddress)) {
                if (currentAddress.equalsIgnoreCase(transactionRecord.getFrom())) {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    Glide.with(mContext)
                            .load(transactionRecord.getToContactImg())
                            .error(R.drawable.ic_transactions_wallet_grey)
                            .into((CircleImageView) helper.getView(R.id.transaction_headimg_iv));
                    // Example: a value of "0x2710" is 10000, and with decimals 4 it becomes 10000
                    // / 10^4 = 1, which cost_money then joins with symbol. Dividing by a power of
                    // ten always gives an exact quotient, so divide without a scale does not throw
                    // here.
                    helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                            NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(HexUtils.hexToBigInteger(transactionRecord.getValue())).divide(new BigDecimal(10).pow(decimals))),
                            symbol));
                    // A non-empty contact name takes priority over the raw recipient address.
                    if (!TextUtils.isEmpty(transactionRecord.getToName())) {
                        toTv.setText(transactionRecord.getToName());
                    } else {
                        toTv.setAddressText(transactionRecord.getTo());
                    }
                    // status "0x1"/"1" is success, "0x0"/"0" is failure, anything else is still pending
                    if ("0x1".equals(transactionRecord.getStatus()) || "1".equals(transactionRecord.getStatus())) {
                        showSuccessStatus(helper, circleItemView, transactionRecord);
                    } else if ("0x0".equals(transactionRecord.getStatus()) || "0".equals(transactionRecord.getStatus())) {
                        showFailStatus(helper, circleItemView);
                    } else {
                        // For a pending transaction the progress view is shown at zero and the
                        // status text reads as waiting.
                        circleItemView.setVisibility(View.VISIBLE);
                        circleItemView.setProgress(0);
                        helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                    }
                } else {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                    // Received rows never show the progress view. It is hidden explicitly because
                    // a recycled row may still show it from a pending sent record.
                    circleItemView.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(transactionRecord.getFromContactImg())
                            .error(R.drawable.ic_transactions_wallet_grey)
                            .into((CircleImageView) helper.getView(R.id.transaction_headimg_iv));
                    // Same conversion as in the sent branch, but the received amount goes through
                    // a different formatter.
                    helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                            NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(HexUtils.hexToBigInteger(transactionRecord.getValue())).divide(new BigDecimal(10).pow(decimals))),
                            symbol));
                    if (!TextUtils.isEmpty(transactionRecord.getFromName())) {
                        toTv.setText(transactionRecord.getFromName());
                    } else {
                        toTv.setAddressText(transactionRecord.getFrom());
                    }
                    // Received rows have only two outcomes. "0x0" or "0" means failure, and any
                    // other status, including null, shows success.
                    if ("0x0".equals(transactionRecord.getStatus()) || "0".equals(transactionRecord.getStatus())) {
                        showFailStatus(helper, circleItemView);
                    } else {
                        showSuccessStatus(helper);
                    }
                }
            }
        }
    }

    public void setSymbol(String symbol) {
        // A null symbol becomes an empty label, so the formatted amount never ends with the text
        // null.
        this.symbol = symbol == null ? "" : symbol;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    /**
     * Leaves the progress view alone, since the received branch has already hidden it.
     */
    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder helper, CircleItemView circleItemView) {
        circleItemView.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Does the same as the one-argument overload and also hides the progress view. It is used for
     * sent rows, where a pending state may have made that view visible.
     */
    private void showSuccessStatus(BaseViewHolder helper, CircleItemView circleItemView, TransactionInterface transactionInterface) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        circleItemView.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * Only rows bound after this call use the new address.
     */
    public void setCurrentAddress(String address) {
        this.currentAddress = address;
    }
}
