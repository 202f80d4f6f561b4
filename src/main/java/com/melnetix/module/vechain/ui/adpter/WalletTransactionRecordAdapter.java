/*
 * Binds TransactionRecord items into list rows for one wallet's history. A row is outgoing when
 * its sender equals the address set through setWalletAddress, and incoming otherwise; this decides
 * the icon, amount format, counterparty label and status. Outgoing records with status "0x1" show
 * a confirmation count derived from the height set through setCurrentBlockNumber.
 */
package com.melnetix.module.vechain.ui.adpter;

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

import app.wallet.core.res.R;

public class WalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    /**
     * Kept as a decimal string and parsed with Integer.valueOf when a row is bound. The default
     * "0" gives a negative difference for any positive block number, so such rows show success
     * until a real height is set.
     */
    private String currentBlockNumber = "0";
    private String walletAddress;

    public WalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {
        AddressTextView transactionTitleTV = helper.getView(R.id.transaction_title_tv);
        CircleItemView transactionProcessIV = helper.getView(R.id.transaction_process_iv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTimestamp()));
        // Rows are filled only when a wallet address is set; otherwise only the relative time is
        // written. The sender match uses exact, case-sensitive String.equals.
        if(!TextUtils.isEmpty(walletAddress)){
            if (walletAddress.equals(item.getFrom())) {
                //转账
                helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                CircleImageView transactionIconIV = helper.getView(R.id.transaction_headimg_iv);
                transactionIconIV.setImageResource(R.drawable.ic_sent_blue);
                // The value must be a plain decimal string or new BigDecimal throws. Outgoing
                // amounts are cut to four decimals, while incoming ones below allow up to ten.
                helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getValue())), item.getAlias()));
                if(!TextUtils.isEmpty(item.getToName())){
                    transactionTitleTV.setText(item.getToName());
                }else{
                    transactionTitleTV.setAddressText(item.getTo());
                }
                // Status "0x1" goes to the confirmation display and "0x0" to failure. Any other
                // value, including a missing status, shows an empty progress ring with the waiting
                // text.
                if ("0x1".equals(item.getStatus())) {
                    //success
                    showPendingStatus(helper, transactionProcessIV, item);
                } else if ("0x0".equals(item.getStatus())) {
                    //fail
                    showFailStatus(helper, transactionProcessIV);
                } else {
                    transactionProcessIV.setVisibility(View.VISIBLE);
                    transactionProcessIV.setProgress(0);
                    helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                }
            } else {
                //收款
                helper.setText(R.id.transaction_action_tv,  mContext.getString(R.string.collection));
                // Incoming rows never show the progress ring and have no waiting state: any status
                // other than "0x0" is shown as success.
                transactionProcessIV.setVisibility(View.GONE);
                CircleImageView transactionIconIV = helper.getView(R.id.transaction_headimg_iv);
                transactionIconIV.setImageResource(R.drawable.ic_received_green);
                helper.setText(R.id.transaction_money_tv,  String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), item.getAlias()));
                if(!TextUtils.isEmpty(item.getFromName())){
                    transactionTitleTV.setText(item.getFromName());
                }else{
                    transactionTitleTV.setAddressText(item.getFrom());
                }
                if ("0x0".equals(item.getStatus())) {
                    //fail
                    showFailStatus(helper, transactionProcessIV);
                }else{
                    showSuccessStatus(helper);
                }
            }
        }
    }

    /**
     * Stores the chain height for later binds only; rows already on screen are not refreshed by
     * this call.
     */
    public void setCurrentBlockNumber(String blockNumber){
        this.currentBlockNumber = blockNumber;
    }

    private void showSuccessStatus(BaseViewHolder helper){
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue)).setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder helper, CircleItemView circleItemView){
        circleItemView.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    private void showPendingStatus(BaseViewHolder helper, CircleItemView circleItemView, TransactionRecord item){
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        // Confirmations are the current height minus the record's block. For example, 1005 - 1000
        // gives 5, so the ring is set to 5 and the text is formatted with 5; 1020 - 1000 gives 20
        // and the row shows plain success. Both strings must parse as decimal ints.
        int blockNumber = (Integer.valueOf(currentBlockNumber) - Integer.valueOf(item.getBlockNumber() ));
        // The inclusive range 0 to 12 decides whether progress is shown. A negative difference,
        // where the record's block is above the stored height, is shown as success.
        if(blockNumber >= 0 && blockNumber <= 12){
            circleItemView.setVisibility(View.VISIBLE);
            circleItemView.setProgress(blockNumber);
            helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), blockNumber));
        }else{
            circleItemView.setVisibility(View.GONE);
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
