/*
 * Binds TransactionRecord items into history rows for one wallet address. A row counts as outgoing
 * when its sender equals currentAddress ignoring case, and as incoming otherwise; the direction
 * picks the icon, amount template, counterpart label and status display. Amounts are hex integer
 * strings scaled down by 10^decimals and labelled with coinSymbol. These default to native BNB
 * with 18 decimals and can be changed through setters. Until setCurrentAddress supplies a
 * non-empty address, rows show only their time.
 */
package com.melnetix.module.bsc.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import codec.hex.HexUtils;
import app.wallet.core.res.R;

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

public class BscWalletTransactionRecordAdapter
        extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    /**
     * The defaults describe the native coin; setCoinSymbol and setDecimals replace them for other
     * assets.
     */
    private String coinSymbol = "BNB";
    private int decimals = 18;
    /**
     * Stays null until setCurrentAddress is called; while it is null or empty, convert fills in
     * only the time.
     */
    private String currentAddress;


    public BscWalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionRecord item) {
        if (item != null) {

            AddressTextView tv = (AddressTextView) holder.getView(R.id.transaction_title_tv);
            CircleItemView circleItemView = (CircleItemView) holder.getView(R.id.transaction_process_iv);

            holder.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));

            if (!TextUtils.isEmpty(currentAddress)) {
                //转出
                if (currentAddress.equalsIgnoreCase(item.getFrom())) {
                    holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.transaction_headimg_iv);
                    circleImageView.setImageResource(R.drawable.ic_sent_blue);
                    // The hex value is parsed and divided by 10^decimals before formatting; e.g. a
                    // value equal to 1500000000000000000 with 18 decimals gives 1.5. Incoming rows
                    // use formatUpToTenDecimals instead.
                    holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                            NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(HexUtils.hexToBigInteger(item.getValue()))
                                    .divide(new BigDecimal(10).pow(decimals))), coinSymbol));

                    // A saved recipient name takes precedence over showing the raw address.
                    if (!TextUtils.isEmpty(item.getToName())) {
                        tv.setText(item.getToName());
                    } else {
                        tv.setAddressText(item.getTo());
                    }

                    // Status is matched in both hex and decimal forms; any other value, including
                    // null, shows as still processing, with the progress view visible and set to
                    // 0.
                    if ("0x1".equals(item.getStatus()) || "1".equals(item.getStatus())) {
                        showConfirmedStatus(holder, circleItemView, item);
                    } else if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                        showFailedStatus(holder, circleItemView);
                    } else {
                        circleItemView.setVisibility(View.VISIBLE);
                        circleItemView.setProgress(0);
                        holder.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                    }
                } else {
                    //接收
                    holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                    // Incoming rows always hide the progress view, and any status other than a
                    // failure, including a missing one, shows as success.
                    circleItemView.setVisibility(View.GONE);
                    CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.transaction_headimg_iv);
                    circleImageView.setImageResource(R.drawable.ic_received_green);
                    holder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                            NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(HexUtils.hexToBigInteger(item.getValue()))
                                    .divide(new BigDecimal(10).pow(decimals))), coinSymbol));

                    if (!TextUtils.isEmpty(item.getFromName())) {
                        tv.setText(item.getFromName());
                    } else {
                        tv.setAddressText(item.getFrom());
                    }

                    if ("0x0".equals(item.getStatus()) || "0".equals(item.getStatus())) {
                        showFailedStatus(holder, circleItemView);
                    } else {
                        showSuccessStatus(holder);
                    }
                }
            }
        }
    }

    /**
     * Null is stored as an empty string so the amount template never receives a null symbol.
     */
    public void setCoinSymbol(String symbol) {
        if (symbol == null) {
            symbol = "";
        }
        coinSymbol = symbol;
    }

    /**
     * Read on each bind, so rows already drawn keep the old scale until they are rebound.
     */
    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    private void showSuccessStatus(BaseViewHolder holder) {
        holder.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    /**
     * Hides the progress view and shows the failure text in red.
     */
    private void showFailedStatus(BaseViewHolder holder, CircleItemView circleItemView) {
        circleItemView.setVisibility(View.GONE);
        holder.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Outgoing confirmed rows look like incoming successes but also hide the progress view.
     */
    private void showConfirmedStatus(BaseViewHolder holder, CircleItemView circleItemView, TransactionInterface item) {
        holder.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        circleItemView.setVisibility(View.GONE);
        holder.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }
}
