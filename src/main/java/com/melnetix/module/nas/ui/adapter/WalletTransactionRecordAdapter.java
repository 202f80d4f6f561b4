/*
 * Binds TransactionRecord items into list rows for one wallet address. Each row gets a relative
 * time. When an address is set, the record's from field decides the direction. A match is an
 * outgoing transfer with a sent icon, cost text and the recipient; any other record is incoming,
 * with a received icon, collect text and the sender. The status string then picks a private helper
 * for the status label and the progress ring.
 */
package com.melnetix.module.nas.ui.adapter;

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

import app.wallet.core.nas.R;

public class WalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord , BaseViewHolder> {

    /**
     * The wallet address that rows are compared against. While it is null or empty, convert sets
     * only the time text.
     */
    private String address;

    private String filterValue = "0";

    public WalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {
        AddressTextView title = helper.getView(R.id.transaction_title_tv);
        CircleItemView item_status = helper.getView(R.id.transaction_process_iv);
        // The timestamp is handed to TimeUtils as seconds.
        helper.setText(R.id.transaction_time_tv ,
                TimeUtils.getRelativeTimeFromSeconds(mContext , item.getTimestamp()));

        // The match ignores case, so 0xAbC and 0xabc count as the same sender. A null from never
        // matches, and that row is shown as incoming.
        if (!TextUtils.isEmpty(address)){
            // 判断输入地址和交易记录的from是否一致
            if (address.equalsIgnoreCase(item.getFrom())){
                // 表示转账
                helper.setText(R.id.transaction_action_tv ,
                        mContext.getString(R.string.transfer));
                CircleImageView circleImageView = helper.getView(R.id.transaction_headimg_iv);
                circleImageView.setImageResource(R.drawable.ic_sent_blue);
                // The format receives the amount first and the token alias second. getValue must
                // parse as a BigDecimal, or the constructor throws NumberFormatException.
                helper.setText(R.id.transaction_money_tv ,
                        String.format(mContext.getString(R.string.cost_money) ,
                                NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getValue())),
                                item.getAlias()));

                // The counterpart shows the stored name when there is one, otherwise the raw
                // address through setAddressText.
                if (!TextUtils.isEmpty(item.getToName())){
                    title.setText(item.getToName());
                }else {
                    title.setAddressText(item.getTo());

                }
                // For outgoing rows, 0x1 shows success and hides the ring, and 0x0 shows failure.
                // Any other value, null included, shows the ring at progress 0 with the waiting
                // text in teal.
                if ("0x1".equals(item.getStatus())){
                    showSuccessRecord(helper, item_status, item);
                }else if ("0x0".equals(item.getStatus())){
                    // 失败
                    showFailure(helper, item_status);
                }else {
                    item_status.setVisibility(View.VISIBLE);
                    item_status.setProgress(0);
                    helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing).setTextColor(R.id.transaction_status_tv,
                            ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                }



            }else {
                helper.setText(R.id.transaction_action_tv ,
                        mContext.getString(R.string.collection));
                // Incoming rows never show the progress ring, and their status has only two
                // outcomes: 0x0 is failure, and every other value, null included, shows success.
                item_status.setVisibility(View.GONE);
                CircleImageView circleImageView = helper.getView(R.id.transaction_headimg_iv);
                circleImageView.setImageResource(R.drawable.ic_received_green);
                helper.setText(R.id.transaction_money_tv ,
                        String.format(mContext.getString(R.string.collect_money) ,
                                NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getValue())),
                                item.getAlias()));
                if (!TextUtils.isEmpty(item.getFromName())){
                    title.setText(item.getFromName());
                }else {
                    title.setAddressText(item.getFrom());
                }

                // 失败
                if ("0x0".equals(item.getStatus())) showFailure(helper, item_status);
                // 成功
                else showSuccess(helper);
            }
        }
    }


    /**
     * Read at bind time, so only rows bound after this call use the new address.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Sets only the label and its teal colour. Unlike showSuccessRecord, it leaves the progress
     * ring alone; incoming rows have already hidden it.
     */
    private void showSuccess(BaseViewHolder helper ) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue)).
                setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }


    /**
     * Hides the ring and shows the failure label in red.
     */
    private void showFailure(BaseViewHolder helper, CircleItemView item_status) {
        item_status.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail).setTextColor(R.id.transaction_status_tv,
                ContextCompat.getColor(mContext, R.color.primary_colors_red));

    }

    private void showSuccessRecord(BaseViewHolder helper, CircleItemView item_status, TransactionRecord itemRecord) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        item_status.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);

    }
}
