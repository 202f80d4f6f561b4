/*
 * Binds NeoTransactionRecord rows into a wallet's transaction list, showing each one as sent or
 * received relative to the address given through setAddress. convert always fills the relative
 * time. The action label, icon, amount, counterparty and status are filled only when an address is
 * set. A row is outgoing when its from field matches the address, and incoming otherwise.
 */
package com.melnetix.module.neo.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.core.neo.R;

public class NeoWalletTransactionRecordAdapter extends BaseQuickAdapter<NeoTransactionRecord, BaseViewHolder> {

    /**
     * Wallet address used to decide each row's direction; until setAddress is called with a
     * non-empty value, convert fills only the time.
     */
    private String address;

    public NeoWalletTransactionRecordAdapter(int layoutResId, @Nullable List<NeoTransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeoTransactionRecord item) {
        AddressTextView transactionTitleTv = helper.getView(R.id.transaction_title_tv);
        // The record's timestamp is treated as seconds when it is turned into relative text.
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        if (!TextUtils.isEmpty(address)) {
            // This is an exact, case-sensitive String.equals; every record whose from differs,
            // including one where neither side matches, is drawn as received.
            if (address.equals(item.getFrom())) {
                // Outgoing records to this one fixed address are labelled with the map string plus
                // a trailing dash instead of the transfer string.
                if (!TextUtils.equals(item.getTo(),"AFmseVrdL9f9oyCzZefL9tG6UbvhPbdYzM")) {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                } else {
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.map) + "-");
                }

                CircleImageView headimgIv = helper.getView(R.id.transaction_headimg_iv);
                headimgIv.setImageResource(R.drawable.ic_sent_blue);
                // The value string is parsed into a BigDecimal, so a null value or a non-numeric
                // one throws here. For example, "1.5" is formatted by formatUpToTenDecimals and
                // inserted, together with the alias, into the cost_money format.
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), item.getAlias()));

                // The counterparty's saved name is preferred; when there is none, the raw address
                // is shown through setAddressText.
                if (!TextUtils.isEmpty(item.getToName())) {
                    transactionTitleTv.setText(item.getToName());
                } else {
                    transactionTitleTv.setAddressText(item.getTo());
                }

                // Rows in both directions get the same success status; nothing on the record is
                // read to choose it.
                setTransactionStatus(helper);
            } else {
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));

                CircleImageView headimgIv = helper.getView(R.id.transaction_headimg_iv);
                headimgIv.setImageResource(R.drawable.ic_received_green);
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), item.getAlias()));

                if (!TextUtils.isEmpty(item.getFromName())) {
                    transactionTitleTv.setText(item.getFromName());
                } else {
                    transactionTitleTv.setAddressText(item.getFrom());
                }

                setTransactionStatus(helper);
            }
        }
    }

    private void setTransactionStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
