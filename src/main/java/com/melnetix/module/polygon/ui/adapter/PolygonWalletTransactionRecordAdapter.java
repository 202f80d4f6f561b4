/*
 * Binds TransactionRecord rows of a transaction list, deciding for each row whether the wallet
 * sent or received it by comparing walletAddress with the record's sender. A row shows the
 * relative time, a direction label, the counterparty's avatar and its name (or its address when no
 * name is set), the amount scaled by decimals with currencyUnit appended, and a status.
 * walletAddress, currencyUnit and decimals come from setters and are read at bind time, so a
 * change only affects rows bound afterwards.
 */
package com.melnetix.module.polygon.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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

import matic.config.MaticConfig;
import codec.hex.HexUtils;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.core.ui.R;

public class PolygonWalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    private String  walletAddress;//交易者账户地址
    /**
     * Unit suffix for amounts; it starts as the native symbol and setCurrencyUnit never sets it to
     * null.
     */
    private String  currencyUnit = MaticConfig.getSymbol();
    /**
     * Decimals of the listed asset; the default 18 matches the native coin. It must be
     * non-negative, since BigDecimal.pow throws on a negative exponent.
     */
    private int     decimals     = 18;

    public PolygonWalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {
        if(null!=item){

            AddressTextView txtTitle      = helper.getView(R.id.transaction_title_tv);
            CircleItemView  txtProcessing = helper.getView(R.id.transaction_process_iv);
            helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
            // Without a wallet address only the time is filled in, since direction cannot be
            // decided. The comparison ignores letter case.
            if(!TextUtils.isEmpty(walletAddress )){

                // A record whose sender equals the wallet is outgoing. Every other record,
                // including one with a null sender, is treated as incoming.
                if(walletAddress.equalsIgnoreCase(item.getFrom())){
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    Glide.with(mContext).load(item.getToContactImg())
                            .error(R.mipmap.ic_transactions_wallet_grey).into((CircleImageView)helper.getView(R.id.transaction_headimg_iv));
                    // The hex value becomes an integer and is divided exactly by 10^decimals; for
                    // example, 0x2386f26fc10000 is 10^16 and gives 0.01 with 18 decimals.
                    String   money = new BigDecimal(HexUtils.hexToBigInteger(item.getValue()))
                            .divide(new BigDecimal(10).pow(decimals))
                            .toPlainString();
                    // Outgoing amounts are truncated to four decimals and use the cost_money
                    // format; incoming ones keep up to ten decimals and use collect_money.
                    money = String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(money)), currencyUnit);
                    helper.setText(R.id.transaction_money_tv, money);
                    if (!TextUtils.isEmpty(item.getToName())){
                        txtTitle.setText(item.getToName());
                    }else {
                        txtTitle.setAddressText(item.getTo());
                    }
                    // Both hex and decimal forms are accepted: 0x1 or 1 is success, and 0x0 or 0
                    // is failure. Any other value, null included, counts as pending and shows the
                    // progress view at 0.
                    if ("0x1".equals(item.getStatus()) || "1".equals(item.getStatus())) {
                        showSuccessStatusForTransaction(helper, txtProcessing, item);
                    } else if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                        showFailedStatus(helper, txtProcessing);
                    } else {
                        txtProcessing.setVisibility(View.VISIBLE);
                        txtProcessing.setProgress(0);
                        helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                    }
                }else {

                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                    // Incoming rows always hide the progress view, because a recycled view may
                    // still show it from a pending outgoing row.
                    txtProcessing.setVisibility(View.GONE);
                    Glide.with(mContext).load(item.getFromContactImg())
                            .error(R.mipmap.ic_transactions_wallet_grey).into((CircleImageView)helper.getView(R.id.transaction_headimg_iv));
                    String   money = new BigDecimal(HexUtils.hexToBigInteger(item.getValue()))
                            .divide(new BigDecimal(10).pow(decimals))
                            .toPlainString();

                    money = String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(money)), currencyUnit);

                    helper.setText(R.id.transaction_money_tv, money);
                    if (!TextUtils.isEmpty(item.getFromName())){
                        txtTitle.setText(item.getFromName());
                    }else {
                        txtTitle.setAddressText(item.getFrom());
                    }
                    if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                        showFailedStatus(helper, txtProcessing);
                    } else {// 成功与pending均按成功显示
                        showSuccessStatus(helper);
                    }
                }
            }


        }
    }

    /**
     * Null becomes an empty string, so String.format never prints "null" as the unit.
     */
    public void setCurrencyUnit(String currencyUint) {
        if (currencyUint == null) {
            this.currencyUnit = "";
        } else {
            this.currencyUnit = currencyUint;
        }
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailedStatus(BaseViewHolder helper, CircleItemView txtProcessing) {
        txtProcessing.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Same text and colour as showSuccessStatus, but it also hides the progress view that a
     * pending outgoing row makes visible.
     */
    private void showSuccessStatusForTransaction(BaseViewHolder helper, final CircleItemView pendingTxt, final TransactionInterface transactionBean) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        pendingTxt.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * Takes effect for rows bound afterwards; with an empty or null address, rows get only their
     * time.
     */
    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
