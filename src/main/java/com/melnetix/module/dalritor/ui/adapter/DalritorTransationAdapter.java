/*
 * Binds wallet transfer records into a RecyclerView list with three row kinds: a header row
 * showing a title, a pending-message row and a completed-message row. convert picks the kind from
 * the record's item type and checks the record's concrete class before handing it to
 * convertPendingTransaction or convertTransactionRecord. Both of those read the shared
 * walletAddress, set through setWalletAddress, to tell sent rows from received ones. The address
 * should therefore be set before rows are bound; while it is empty, direction, amount and status
 * are left unset.
 */
package com.melnetix.module.dalritor.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.dalritor.DalritorPendingTransactionBean;
import com.melnetix.module.common.bean.dalritor.DalritorTransactionBean;
import com.melnetix.module.common.bean.dalritor.DalritorTransferRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.imageview.CircleItemView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.module.dalritor.R;

public class DalritorTransationAdapter extends BaseMultiItemQuickAdapter<DalritorTransferRecord, BaseViewHolder> {

    /**
     * Address of the wallet whose records are listed. Each message's sender is compared with it to
     * decide the direction. It stays null until setWalletAddress is called.
     */
    private String walletAddress;

    /**
     * Registers one layout per item type: 3 for the header, 1 for pending rows and 2 for completed
     * rows. The data list may be null.
     */
    public DalritorTransationAdapter(@Nullable List<DalritorTransferRecord> data) {
        super(data);
        addItemType(3, R.layout.include_assetdetail_header);
        addItemType(1, R.layout.item_wait_transactionrecord);
        addItemType(2, R.layout.item_transactionrecord);
    }

    @Override
    protected void convert(BaseViewHolder helper, DalritorTransferRecord item) {
        // Null items, and item types other than 1, 2 and 3, bind nothing.
        if (item != null) {
            switch (item.getItemType()) {
                case 3:
                    String title = item.getTitle();
                    helper.setText(R.id.recent_transaction_records_tv, title);
                    break;
                case 2:
                    // Because of the instanceof checks, a record whose type number does not match
                    // its class is left unbound instead of failing with a cast error.
                    if (item instanceof DalritorTransactionBean.MessagesBean) {
                        convertTransactionRecord(helper, (DalritorTransactionBean.MessagesBean) item);
                    }
                    break;
                case 1:
                    if (item instanceof DalritorPendingTransactionBean) {
                        convertPendingTransaction(helper, (DalritorPendingTransactionBean) item);
                    }
                    break;
            }
        }

    }

    /**
     * Fills a pending row. The nonce line is always set. The sent label, blue icon and amount with
     * the FIL suffix are set only when the sender equals walletAddress.
     */
    private void convertPendingTransaction(BaseViewHolder baseViewHolder, DalritorPendingTransactionBean bean) {
        if (bean != null) {
            AddressTextView transactionTitleTv = baseViewHolder.getView(R.id.transaction_title_tv);
            String nonce = String.valueOf(bean.getMessage().getNonce());
            // The speed-up and cancel children are registered for the adapter's child-click
            // callback. Taps on them reach whatever listener is set on this adapter, not this
            // class.
            baseViewHolder.setText(R.id.transaction_nonce_tv, String.format(mContext.getString(R.string.transfer_status_nonce), nonce))
                    .addOnClickListener(R.id.transfer_speed_tv).addOnClickListener(R.id.transfer_cancle_tv);
            if (!TextUtils.isEmpty(walletAddress)) {
                if (walletAddress.equals(bean.getMessage().getFrom())) {
                    baseViewHolder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    CircleImageView transactionHeadimg = baseViewHolder.getView(R.id.transaction_headimg_iv);
                    transactionHeadimg.setImageResource(R.drawable.ic_sent_blue);
                    baseViewHolder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(bean.getMessage().getValue())), "FIL"));
                }
            }
        }
    }

    /**
     * Fills a completed row. The time is always set; everything else depends on walletAddress
     * being non-empty.
     */
    private void convertTransactionRecord(BaseViewHolder baseViewHolder, DalritorTransactionBean.MessagesBean bean) {
        if (bean != null) {
            AddressTextView transactionTitleTv = baseViewHolder.getView(R.id.transaction_title_tv);
            CircleItemView transactionProcessIv = baseViewHolder.getView(R.id.transaction_process_iv);
            // The timestamp is converted to text before it is passed to the relative-time helper.
            baseViewHolder.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, String.valueOf(bean.getTimestamp())));
            if (!TextUtils.isEmpty(walletAddress)) {
                // A sender equal to walletAddress marks an outgoing transfer: the title shows the
                // recipient and the process indicator is visible. Otherwise the row is an incoming
                // collection that shows the sender, with the indicator hidden.
                if (walletAddress.equals(bean.getFrom())) {
                    baseViewHolder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    CircleImageView transactionHeadimg = baseViewHolder.getView(R.id.transaction_headimg_iv);
                    transactionHeadimg.setImageResource(R.drawable.ic_sent_blue);
                    transactionProcessIv.setVisibility(View.VISIBLE);
                    // The raw value is divided by 10^18 before formatting, so 1500000000000000000
                    // becomes 1.5. Dividing by a power of ten always terminates, so
                    // BigDecimal.divide cannot throw for lack of a rounding mode.
                    baseViewHolder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(bean.getValue()).divide(new BigDecimal(10).pow(18))), "FIL"));
                    transactionTitleTv.setAddressText(bean.getTo());
                } else {
                    baseViewHolder.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                    transactionProcessIv.setVisibility(View.GONE);
                    CircleImageView transactionHeadimg = baseViewHolder.getView(R.id.transaction_headimg_iv);
                    transactionHeadimg.setImageResource(R.drawable.ic_received_green);
                    // Incoming amounts use the same 10^18 scaling but go through the
                    // up-to-ten-decimals formatter rather than the four-decimal one used for sent
                    // amounts.
                    baseViewHolder.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(bean.getValue()).divide(new BigDecimal(10).pow(18))), "FIL"));
                    transactionTitleTv.setAddressText(bean.getFrom());
                }
                // The status comes from the receipt. Exit code "0" shows success in teal and any
                // other non-empty code shows failure in red. A missing receipt or an empty code
                // shows the waiting text, also in red.
                if (bean.getReceipt() != null && !TextUtils.isEmpty(bean.getReceipt().getExitCode())) {
                    if (bean.getReceipt().getExitCode().equals("0")) {
                        baseViewHolder.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue))
                                .setText(R.id.transaction_status_tv, R.string.transfer_status_success);
                    } else {
                        baseViewHolder.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                                .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
                    }
                } else {
                    baseViewHolder.setText(R.id.transaction_status_tv, R.string.wait_to_processing)
                            .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
                }
            }

        }

    }

    /**
     * Rows read this value only while they are being converted. Rows already on screen keep their
     * old direction until they are bound again.
     */
    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
