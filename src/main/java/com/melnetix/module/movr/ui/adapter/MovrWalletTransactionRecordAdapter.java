/*
 * Binds each TransactionRecord to a row of the transaction list, using currentAddress to decide
 * whether the row is an outgoing transfer or an incoming collection. The amount is read from the
 * record's hex value, scaled by decimals and labelled with currencySymbol. Status strings choose
 * between success, failure and, for outgoing rows only, a waiting state with a progress view. The
 * setters must run before rows are bound, since convert reads the fields at bind time; with no
 * currentAddress set, a row shows only its time.
 */
package com.melnetix.module.movr.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import codec.hex.HexUtils;
import meldavel.MovrConfig;
import app.wallet.core.movr.R;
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

public class MovrWalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    /**
     * Compared with each record's sender to pick the row direction.
     */
    private String currentAddress;
    private String currencySymbol = MovrConfig.getSymbol();
    /**
     * Power of ten applied to raw amounts; it stays 18 unless setDecimals changes it.
     */
    private int decimals = 18;

    public MovrWalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {
        if (null != item){
            AddressTextView transactionTitle = helper.getView(R.id.transaction_title_tv);
            CircleItemView transactionProcess = helper.getView(R.id.transaction_process_iv);
            helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext,item.getTimestamp()));
            if (!TextUtils.isEmpty(currentAddress)){
                // The comparison ignores letter case, so the same address in different
                // letter case is treated as outgoing.
                if (currentAddress.equalsIgnoreCase(item.getFrom())){
                    // 转账
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    // Outgoing rows show the recipient's contact image, falling back to the grey
                    // wallet icon when loading fails.
                    Glide.with(mContext).load(item.getToContactImg()).error(R.mipmap.ic_transactions_wallet_grey).into((CircleImageView) helper.getView(R.id.transaction_headimg_iv));

                    // The hex value is parsed to base units and divided by 10^decimals, which is
                    // exact because the divisor is a power of ten; e.g. value 0x3e8 with decimals
                    // 3 gives 1. Outgoing and incoming rows use different NumberFormatUtils
                    // formatters.
                    helper.setText(R.id.transaction_money_tv,
                            String.format(mContext.getString(R.string.cost_money),
                                    NumberFormatUtils.formatFourDecimalsTruncated(
                                            new BigDecimal(HexUtils.hexToBigInteger(item.getValue()))
                                                    .divide(new BigDecimal(10).pow(decimals)))
                                    , currencySymbol));

                    // A saved contact name wins over the raw address.
                    if (!TextUtils.isEmpty(item.getToName())){
                        transactionTitle.setText(item.getToName());
                    } else {
                        transactionTitle.setAddressText(item.getTo());
                    }

                    // Status may come as a hex or a decimal string; any other value, null
                    // included, counts as still waiting.
                    if ("0x1".equals(item.getStatus()) ||
                            "1".equals(item.getStatus())){
                        showTransactionSuccess(helper, transactionProcess, item);
                    } else if ("0x0".equals(item.getStatus()) ||
                            "0".equals(item.getStatus())) {
                        showFailStatus(helper, transactionProcess);
                    } else {
                        // The waiting state shows the progress view at 0 and the waiting text in
                        // teal.
                        transactionProcess.setVisibility(View.VISIBLE);
                        transactionProcess.setProgress(0);
                        helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                    }
                } else {
                    //接收
                    helper.setText(R.id.transaction_action_tv,  mContext.getString(R.string.collection));
                    // Incoming rows hide the progress view because they never show a waiting
                    // state.
                    transactionProcess.setVisibility(View.GONE);
                    Glide.with(mContext).load(item.getFromContactImg()).error(R.mipmap.ic_transactions_wallet_grey).into((CircleImageView) helper.getView(R.id.transaction_headimg_iv));

                    helper.setText(R.id.transaction_money_tv,
                            String.format(mContext.getString(R.string.collect_money)
                                    , NumberFormatUtils.formatUpToTenDecimals(
                                            new BigDecimal(HexUtils.hexToBigInteger(item.getValue())).divide(
                                                    new BigDecimal(10).pow(decimals)))
                                    , currencySymbol));

                    if (!TextUtils.isEmpty(item.getFromName())){
                        transactionTitle.setText(item.getFromName());
                    } else {
                        transactionTitle.setAddressText(item.getFrom());
                    }

                    // Only an explicit 0x0 or 0 counts as failed; any other status, null included,
                    // shows as succeeded.
                    if ("0x0".equals(item.getStatus()) ||
                            "0".equals(item.getStatus())) {
                        showFailStatus(helper, transactionProcess);
                    } else {
                        showSuccessStatus(helper);
                    }
                }
            }
        }
    }

    /**
     * Null becomes an empty string, so String.format does not print the word null beside the
     * amount.
     */
    public void setCurrencySymbol(String currencySymbol) {
        if (currencySymbol == null) {
            this.currencySymbol = "";
        } else {
            this.currencySymbol = currencySymbol;
        }
    }

    /**
     * Only rows bound after the call use the new value; rows already on screen keep their old
     * amount until they are bound again.
     */
    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * Also hides the progress view, since a failed row shows only the red failure text.
     */
    private void showFailStatus(BaseViewHolder helper, CircleItemView transactionProcess) {
        transactionProcess.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));

    }

    /**
     * Unlike showSuccessStatus, this also hides the progress view, which only outgoing rows
     * display.
     */
    private void showTransactionSuccess(BaseViewHolder helper, CircleItemView transactionProcess, TransactionInterface item) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        transactionProcess.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * Must be set before rows can show direction, amount and status; a change affects only rows
     * bound afterwards.
     */
    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }
}
