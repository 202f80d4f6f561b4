/*
 * Binds ONT transaction records to rows relative to currentAddress. A record whose sender equals
 * that address exactly is shown as sent, and any other record as received. Each row gets a fixed
 * sent or received icon, the amount labelled with the record's alias, the counterparty's name or
 * address, and a status. Until setCurrentAddress supplies a non-empty address, only the time is
 * filled in.
 */
package com.melnetix.module.ont.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.kit.core.ont.R;

public class OntWalletTransactionRecordAdapter extends BaseQuickAdapter<OntTransactionRecord, BaseViewHolder> {

    /**
     * Matched against the sender with case-sensitive equals, so "ABC" and "abc" count as different
     * addresses.
     */
    private String currentAddress;

    public OntWalletTransactionRecordAdapter(int layoutResId, @Nullable List<OntTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OntTransactionRecord transactionInterface) {
        AddressTextView toTv = helper.getView(R.id.transaction_title_tv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, transactionInterface.getTimestamp()));
        if (!TextUtils.isEmpty(currentAddress)) {
            if (currentAddress.equals(transactionInterface.getFrom())) {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.mipmap.ic_sent_blue);
                // The value goes into BigDecimal with no power-of-ten scaling, so the amount shown
                // is the stored value, only reformatted, with the alias as its unit.
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                        NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(transactionInterface.getValue())),
                                transactionInterface.getAlias()));
                if (!TextUtils.isEmpty(transactionInterface.getToName())) {
                    toTv.setText(transactionInterface.getToName());
                } else {
                    toTv.setAddressText(transactionInterface.getTo());
                }
                // For sent rows only a status of exactly 1 counts as success. Every other value,
                // not just 0, shows failure.
                if(transactionInterface.getStatus()!=1){
                    showFailStatus(helper);
                }else {
                    showSuccessStatus(helper);
                }
            } else {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.mipmap.ic_received_green);
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                        NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(transactionInterface.getValue())),
                                transactionInterface.getAlias()));
                if (!TextUtils.isEmpty(transactionInterface.getFromName())) {
                    toTv.setText(transactionInterface.getFromName());
                } else {
                    toTv.setAddressText(transactionInterface.getFrom());
                }
                // Received rows always show success, whatever their status.
                showSuccessStatus(helper);
            }
        }

    }

    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder helper) {
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Only rows bound after this call use the new address. An empty or null value puts rows back
     * to showing only the time.
     */
    public void setCurrentAddress(String address) {
        this.currentAddress = address;
    }
}
