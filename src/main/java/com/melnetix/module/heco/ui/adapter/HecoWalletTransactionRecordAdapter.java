/*
 * Binds wallet transaction history rows. Every row gets a relative time. When walletAddress is
 * set, the sender decides whether the row is outgoing or incoming. Outgoing rows show the
 * recipient, an amount truncated to four decimals and a success, failed or pending status.
 * Incoming rows show the sender, an amount with up to ten decimals, and success unless the status
 * says failed. Amounts are hex strings in base units divided by 10^decimals.
 */
package com.melnetix.module.heco.ui.adapter;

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

import java.math.BigDecimal;
import java.util.List;

import app.token.heco.HecoChainConfig;
import codec.hex.HexUtils;
import app.module.core.resources.R;

public class HecoWalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    private String walletAddress;
    /**
     * Defaults to the HECO symbol and 18 decimals until the setters change them.
     */
    private String currencySymbol = HecoChainConfig.getSymbol();
    private int decimals = 18;

    public HecoWalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {

        if (item == null) {
            return;
        }

        AddressTextView titleCtv = helper.getView(R.id.transaction_title_tv);
        CircleItemView processIv = helper.getView(R.id.transaction_process_iv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        // With no wallet address set, only the time is filled in.
        if (!TextUtils.isEmpty(walletAddress)) {
            // Letter case is ignored. A match is shown as outgoing.
            if (walletAddress.equalsIgnoreCase(item.getFrom())) {//交易
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                Glide.with(mContext).load(item.getToContactImg()).error(R.mipmap.ic_transactions_wallet_grey).into((CircleImageView) helper.getView(R.id.transaction_headimg_iv));
                // For example, value "0xde0b6b3a7640000" is 10^18 base units, which with 18
                // decimals formats as 1 of the currency.
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(HexUtils.hexToBigInteger(item.getValue())).divide(new BigDecimal(10).pow(decimals))), currencySymbol));
                if (!TextUtils.isEmpty(item.getToName())) {
                    titleCtv.setText(item.getToName());
                } else {
                    titleCtv.setAddressText(item.getTo());
                }
                //0x1-代表成功，1-成功
                if ("0x1".equals(item.getStatus()) || "1".equals(item.getStatus())) {
                    showSuccessStatusForInterface(helper, processIv, item);
                } else if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                    showFailedStatus(helper, processIv);
                } else {
                    processIv.setVisibility(View.VISIBLE);
                    processIv.setProgress(0);
                    helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                            .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                }
            } else {//收款
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                processIv.setVisibility(View.GONE);
                Glide.with(mContext).load(item.getFromContactImg()).error(R.mipmap.ic_transactions_wallet_grey).into((CircleImageView) helper.getView(R.id.transaction_headimg_iv));
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(HexUtils.hexToBigInteger(item.getValue())).divide(new BigDecimal(10).pow(decimals))), currencySymbol));

                if (!TextUtils.isEmpty(item.getFromName())) {
                    titleCtv.setText(item.getFromName());
                } else {
                    titleCtv.setAddressText(item.getFrom());
                }
                // Incoming rows only tell failed apart. Every other status, including null, shows
                // success, and the progress view stays hidden from the step above.
                if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                    showFailedStatus(helper, processIv);
                } else {
                    showSuccessStatus(helper);
                }
            }
        }
    }


    public void setCurrencySymbol(String currencySymbol) {
        // Null is stored as empty so the formatted amount shows no symbol instead of the text
        // "null".
        if (currencySymbol == null) {
            this.currencySymbol = "";
        } else {
            this.currencySymbol = currencySymbol;
        }
    }

    public void setDecimals(int decimals) {
        // Exponent for the divisor. For example, 6 turns 1000000 base units into 1.
        this.decimals = decimals;
    }


    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * Hides the progress view and shows the fail text in red.
     */
    private void showFailedStatus(BaseViewHolder helper, CircleItemView processIv) {
        processIv.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Hides the progress view and shows the success text in teal-blue.
     */
    private void showSuccessStatusForInterface(BaseViewHolder helper, CircleItemView processIv, TransactionInterface info) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        processIv.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * 设置钱包地址
     *
     * @param walletAddress
     */
    public void setWalletAddress(String walletAddress) {
        // Compared case-insensitively with each record's sender. Rows bound before this is set
        // show only their time.
        this.walletAddress = walletAddress;
    }
}
