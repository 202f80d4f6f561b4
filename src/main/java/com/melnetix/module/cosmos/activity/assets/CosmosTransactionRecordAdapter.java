/*
 * Binds each Cosmos transaction to a list row showing relative time, direction, counterparty
 * address, signed amount and status. Direction comes from comparing the row's account with the
 * sender and receiver, which picks the label, icon, sign and the address to show. The status view
 * is colored or emptied according to the exact status text.
 */
package com.melnetix.module.cosmos.activity.assets;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.cosmos.CosmosTransactions;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.core.res.R;




public class CosmosTransactionRecordAdapter extends BaseQuickAdapter<CosmosTransactions.CosmosTransaction, BaseViewHolder> {
    public CosmosTransactionRecordAdapter(int layoutResId, @Nullable List<CosmosTransactions.CosmosTransaction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosmosTransactions.CosmosTransaction item) {
        // The cast requires the layout's title view to be an AddressTextView; any other type
        // throws ClassCastException when a row binds.
        TextView addressTextView = (AddressTextView) helper.getView(R.id.transaction_title_tv);
        // transaction time is in milliseconds, the formatter expects seconds
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, String.valueOf(item.getTime() / 1000L)));
        // Only the first amount entry is shown. An empty amount list shows no amount.
        CosmosBalanceResult.ResultBean resultBean = item.getAmount().isEmpty() ? null : item.getAmount().get(0);
        // An outgoing transfer: the account is the sender, so the amount gets a minus sign and the
        // receiver's address is shown. If the account matches neither side, none of these four
        // views is set here, and they keep what was last bound to the recycled row.
        if (TextUtils.equals(item.getAccount(), item.getFrom())) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            CircleImageView headIv = helper.getView(R.id.transaction_headimg_iv);
            headIv.setImageResource(R.drawable.ic_sent_blue);
            // toPlainString writes the amount without an exponent. With an amount of 2, the text
            // becomes -2 followed by a space and the symbol.
            helper.setText(R.id.transaction_money_tv, resultBean == null ? "" : "-" + new BigDecimal(resultBean.getActualAmount()).toPlainString() + " " + resultBean.getActualSymbol());
            addressTextView.setText(item.getTo());
        } else if (TextUtils.equals(item.getAccount(), item.getTo())) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            CircleImageView headIv = helper.getView(R.id.transaction_headimg_iv);
            headIv.setImageResource(R.drawable.ic_received_green);
            helper.setText(R.id.transaction_money_tv, resultBean == null ? "" : "+" + new BigDecimal(resultBean.getActualAmount()).toPlainString() + " " + resultBean.getActualSymbol());
            addressTextView.setText(item.getFrom());
        }

        // Status matching is exact and case-sensitive. Only "success" and "fail" show a status;
        // any other status clears the status view.
        if (TextUtils.equals("success", item.getStatus())) {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        } else if (TextUtils.equals("fail", item.getStatus())) {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail).setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
        } else {
            helper.setText(R.id.transaction_status_tv, "");
        }
    }
}
