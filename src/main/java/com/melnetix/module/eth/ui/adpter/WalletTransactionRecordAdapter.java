/*
 * Renders TransactionRecord rows in a single layout. It uses the same direction and amount rules
 * as the ETH multi-type adapter, but has no header rows, no pending rows and no "0x2" case. The
 * owner supplies currentAddress and currentBlock through setters: currentAddress picks the
 * outgoing or incoming branch, and currentBlock feeds the confirmation count. When the address is
 * empty, the row is cleared instead of left with earlier content.
 */
package com.melnetix.module.eth.ui.adpter;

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

/**
 * Single-layout record list. A row counts as outgoing only when its sender equals currentAddress,
 * ignoring letter case.
 */
public class WalletTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecord, BaseViewHolder> {

    private String currentAddress;
    /**
     * Decimal string read by showConfirmationStatus. With the default "0", any positive block
     * number gives a negative count, so the row reads as success.
     */
    private String currentBlock = "0";

    public WalletTransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecord> data) {
        super(layoutResId, data);
    }

    /**
     * Rows already on screen pick up the new block only when they are bound again.
     */
    public void setCurrentBlock(String currentBlock) {
        this.currentBlock = currentBlock;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecord item) {

        AddressTextView titleTv = helper.getView(R.id.transaction_title_tv);
        CircleItemView processIv = helper.getView(R.id.transaction_process_iv);
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeDetailed(mContext, item.getTimestamp()));

        // Without a current address only the time is set. Other views are cleared.
        if (TextUtils.isEmpty(currentAddress)) {
            helper.setText(R.id.transaction_action_tv, "");
            helper.setText(R.id.transaction_money_tv, "");
            helper.setText(R.id.transaction_status_tv, "");
            helper.setImageDrawable(R.id.transaction_headimg_iv, null);
            titleTv.setText("");
            processIv.setVisibility(View.GONE);
            return;
        }
        // The comparison ignores letter case, so a sender that differs only in letter case is
        // treated as outgoing.
        if (currentAddress.equalsIgnoreCase(item.getFrom())) {
            //转账
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            CircleImageView headimg = helper.getView(R.id.transaction_headimg_iv);
            headimg.setImageResource(R.drawable.ic_sent_blue);
            helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.cost_money),
                    NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getValue())), item.getAlias()));

            // A known recipient name takes precedence over the raw address.
            if (!TextUtils.isEmpty(item.getToName())) {
                titleTv.setText(item.getToName());
            } else {
                titleTv.setAddressText(item.getTo());
            }

            // Any status other than "0x1" or "0x0", including null, shows the processing state
            // with an empty ring.
            if ("0x1".equals(item.getStatus())) {
                showConfirmationStatus(helper, processIv, item);
            } else if ("0x0".equals(item.getStatus())) {
                showFailStatus(helper, processIv);
            } else {
                //等待处理
                processIv.setVisibility(View.VISIBLE);
                processIv.setProgress(0);
                helper.setText(R.id.transaction_status_tv, R.string.wait_to_processing);
                helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
            }
        } else {
            //收款
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            // The ring is hidden here because showSuccessStatus leaves its visibility unchanged.
            processIv.setVisibility(View.GONE);

            CircleImageView headimg = helper.getView(R.id.transaction_headimg_iv);
            headimg.setImageResource(R.drawable.ic_received_green);
            helper.setText(R.id.transaction_money_tv, String.format(mContext.getString(R.string.collect_money),
                    NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(item.getValue())), item.getAlias()));

            if (!TextUtils.isEmpty(item.getFromName())) {
                titleTv.setText(item.getFromName());
            } else {
                titleTv.setAddressText(item.getFrom());
            }
            // Only "0x0" marks an incoming row as failed; any other status reads as success.
            if ("0x0".equals(item.getStatus())) {
                showFailStatus(helper, processIv);
            } else {
                showSuccessStatus(helper);
            }
        }
    }

    private void showSuccessStatus(BaseViewHolder helper) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success);
    }

    private void showFailStatus(BaseViewHolder helper, CircleItemView processIv) {
        processIv.setVisibility(View.GONE);
        helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail);
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }

    private void showConfirmationStatus(BaseViewHolder helper, CircleItemView processIv, TransactionRecord record) {
        helper.setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        // For example, currentBlock "1012" and block "1000" give 12, the highest count still shown
        // as progress, while "1013" gives 13 and the row switches to plain success. Both strings
        // must be decimal ints for Integer.valueOf.
        int count = Integer.valueOf(currentBlock) - Integer.valueOf(record.getBlockNumber());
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
