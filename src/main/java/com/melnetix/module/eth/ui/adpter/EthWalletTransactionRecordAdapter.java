/*
 * Renders a mixed list of ETH transfer records where each record's item type picks its layout.
 * Header rows show only a title. Confirmed rows show direction, amount, counterparty and status.
 * Pending rows show the nonce, direction and amount, with speed-up and cancel buttons. Two pieces
 * of shared state drive the rows: currentAddress decides whether a row is outgoing, and
 * currentBlock, compared with a record's block number, drives the confirmation progress. The owner
 * sets both through setters, and rows read whatever values are set when they bind.
 */
package com.melnetix.module.eth.ui.adpter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.EthTransferRecord;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.imageview.CircleItemView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.core.res.R;

/**
 * Multi-type list of ETH records. A row counts as outgoing only when its sender equals
 * currentAddress, ignoring letter case.
 */
public class EthWalletTransactionRecordAdapter extends BaseMultiItemQuickAdapter<EthTransferRecord, BaseViewHolder> {

    private String currentAddress;
    /**
     * Kept as a decimal string and parsed with Integer.valueOf in showConfirmationStatus. With the
     * default "0", a record in block 100 gives a count of -100, so confirmed outgoing rows show
     * plain success until the owner sets the block.
     */
    private String currentBlock = "0";

    public EthWalletTransactionRecordAdapter(List<EthTransferRecord> data) {
        super(data);
        // 0 and 2: section headers, 1: pending transaction, 3: transaction
        addItemType(0, R.layout.include_assetdetail_header);
        addItemType(1, R.layout.item_wait_transactionrecord);
        addItemType(2, R.layout.include_assetdetail_header);
        addItemType(3, R.layout.item_transactionrecord);
    }

    /**
     * Only affects rows bound afterwards; already shown rows keep their status until they are
     * bound again.
     */
    public void setCurrentBlock(String currentBlock) {
        this.currentBlock = currentBlock;
    }

    @Override
    protected void convert(BaseViewHolder helper, EthTransferRecord item) {
        // A null record binds nothing, leaving the recycled views as they were.
        if (item == null) {
            return;
        }
        // Types 0 and 2 share a layout and bind identically, taking the title only.
        switch (item.getItemType()) {
            case 0: {
                String title = item.getTitle();
                helper.setText(R.id.recent_transaction_records_tv, title);
                break;
            }
            case 2: {
                String title = item.getTitle();
                helper.setText(R.id.recent_transaction_records_tv, title);
                break;
            }
            case 3: {

                TransactionInterface tx = item.getTransactionInterface();
                // A type-3 record without a transaction binds no fields.
                if (tx == null) {
                    return;
                }

                AddressTextView titleTv = helper.getView(R.id.transaction_title_tv);
                CircleItemView processIv = helper.getView(R.id.transaction_process_iv);
                // The time is set before the address check, so it is the only field filled when
                // currentAddress is empty.
                helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeDetailed(mContext, tx.getTimestamp()));

                if (TextUtils.isEmpty(currentAddress)) {
                    return;
                }
                // The comparison ignores letter case, so a sender that differs only in letter case
                // is treated as outgoing.
                if (currentAddress.equalsIgnoreCase(tx.getFrom())) {
                    //转账
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    CircleImageView headimg = helper.getView(R.id.transaction_headimg_iv);
                    headimg.setImageResource(R.drawable.ic_sent_blue);
                    // Outgoing amounts use the four-decimal truncating formatter, while incoming
                    // ones use the up-to-ten-decimal formatter. tx.getValue() must be a decimal
                    // string that BigDecimal accepts.
                    helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                            NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tx.getValue())), tx.getAlias()));

                    // A known recipient name takes precedence over the raw address.
                    if (!TextUtils.isEmpty(tx.getToName())) {
                        titleTv.setText(tx.getToName());
                    } else {
                        titleTv.setAddressText(tx.getTo());
                    }

                    // Outgoing status mapping: "0x1" shows confirmation progress, "0x0" failure,
                    // and "0x2" the wait-to-query state in red. Any other value, including null,
                    // falls through to the zero-progress processing state below.
                    if ("0x1".equals(tx.getStatus())) {
                        showConfirmationStatus(helper, processIv, tx);
                    } else if ("0x0".equals(tx.getStatus())) {
                        showFailStatus(helper, processIv);
                    } else if ("0x2".equals(tx.getStatus())) {
                        showWaitStatus(helper, processIv);
                    } else {
                        //处理状态
                        processIv.setVisibility(View.VISIBLE);
                        processIv.setProgress(0);
                        helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
                        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
                    }
                } else {
                    //收款
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
                    // Incoming rows never show the progress ring, which is also why
                    // showSuccessStatus can leave its visibility alone.
                    processIv.setVisibility(View.GONE);

                    CircleImageView headimg = helper.getView(R.id.transaction_headimg_iv);
                    headimg.setImageResource(R.drawable.ic_received_green);
                    helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                            NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tx.getValue())), tx.getAlias()));

                    if (!TextUtils.isEmpty(tx.getFromName())) {
                        titleTv.setText(tx.getFromName());
                    } else {
                        titleTv.setAddressText(tx.getFrom());
                    }
                    // Incoming rows have only two outcomes: "0x0" is failure, and every other
                    // status, including "0x2" or null, shows success.
                    if ("0x0".equals(tx.getStatus())) {
                        showFailStatus(helper, processIv);
                    } else {
                        showSuccessStatus(helper);
                    }
                }
                break;
            }
            case 1: {
                TransactionInterface tx = item.getTransactionInterface();
                if (tx == null) {
                    return;
                }
                AddressTextView titleTv = helper.getView(R.id.transaction_title_tv);

                // The speed-up and cancel views are registered as child click targets, so the
                // adapter's child click listener receives taps on them.
                helper.setText(R.id.transaction_nonce_tv, String.format(mContext.getString(R.string.transfer_status_nonce),
                        tx.getNonce()))
                        .addOnClickListener(R.id.transfer_speed_tv)
                        .addOnClickListener(R.id.transfer_cancle_tv);

                // With no current address, a pending row keeps only its nonce text from this bind.
                if (TextUtils.isEmpty(currentAddress)) {
                    return;
                }

                // Pending rows fill direction, icon, amount and title only for outgoing
                // transactions; an incoming pending row sets none of them, and no pending row sets
                // a status.
                if (currentAddress.equalsIgnoreCase(tx.getFrom())) {
                    //转账
                    helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
                    CircleImageView headimg = helper.getView(R.id.transaction_headimg_iv);
                    headimg.setImageResource(R.drawable.ic_sent_blue);
                    helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                            NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tx.getValue())), tx.getAlias()));

                    if (!TextUtils.isEmpty(tx.getToName())) {
                        titleTv.setText(tx.getToName());
                    } else {
                        titleTv.setAddressText(tx.getTo());
                    }
                }
                break;
            }

        }
    }

    /**
     * Does not touch the progress ring; the incoming branch has already hidden it.
     */
    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder helper, CircleItemView processIv) {
        processIv.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail);
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    /**
     * Uses the same red colour as failure but with the wait-to-query text, and hides the ring.
     */
    private void showWaitStatus(BaseViewHolder helper, CircleItemView processIv) {
        processIv.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.wait_to_query);
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    private void showConfirmationStatus(BaseViewHolder helper, CircleItemView processIv, TransactionInterface tx) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        // The count is the number of blocks since the transaction's block. For example,
        // currentBlock "105" and block "100" give 5, which is shown on the ring and in the
        // schedule text. A count from 0 to 12 shows progress; a negative count or one above 12
        // shows plain success. Both strings must parse as decimal ints, or Integer.valueOf throws
        // NumberFormatException.
        int count = Integer.valueOf(currentBlock) - Integer.valueOf(tx.getBlockNumber());
        if (count >= 0 && count <= 12) {
            processIv.setVisibility(View.VISIBLE);
            processIv.setProgress(count);
            helper.setText(R.id.transaction_status_tv, String.format(mContext.getString(R.string.confirm_packaging_schedule), count));
        } else {
            processIv.setVisibility(View.GONE);
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
        }
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

}
