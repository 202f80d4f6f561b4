/*
 * Renders each transfer row of a transaction list through BaseQuickAdapter, which calls convert
 * once per bound item. The action code picks the direction. Action 0 shows an outgoing transfer
 * with a minus sign, the recipient address and a sent icon. Any other value shows an incoming
 * collection with a plus sign, the sender address and a received icon. A separate success flag
 * sets the status text and its color.
 */
package com.melnetix.module.pelvofen.activity.assets;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.pelvofen.PelvofenList;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import com.wallet.core.resources.R;

/**
 * 交易记录
 */

public class PelvofenTransactionRecordAdapter extends BaseQuickAdapter<PelvofenList.DataBean.TransfersBean, BaseViewHolder> {

    /**
     * The list may be null, in which case BaseQuickAdapter starts with an empty list.
     */
    public PelvofenTransactionRecordAdapter(int layoutResId, @Nullable  List<PelvofenList.DataBean.TransfersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PelvofenList.DataBean.TransfersBean item) {

        AddressTextView transferAddress = helper.getView(R.id.transaction_title_tv);
        // The block timestamp is passed as a string of seconds, and TimeUtils turns it into a
        // relative time using mContext.
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, String.valueOf(item.getBlock_timestamp())));
        // Any non-zero action, not just one value, falls into the incoming branch.
        if (item.getAction() == 0) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            // The amount is converted to BigDecimal and truncated toward zero to four places, so
            // 1.23456 shows as -1.2345 followed by the symbol.
            helper.setText(R.id.transaction_money_tv, String.format("-%s %s", new BigDecimal(item.getAmount()).setScale(4, RoundingMode.DOWN), item.getRe_symbol()));
            transferAddress.setText(item.getTo());
            CircleImageView cv = helper.getView(R.id.transaction_headimg_iv);
            cv.setImageResource(R.drawable.ic_sent_blue);
        }else{

            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));
            helper.setText(R.id.transaction_money_tv, String.format("+%s %s", new BigDecimal(item.getAmount()).setScale(4, RoundingMode.DOWN), item.getRe_symbol()));
            transferAddress.setText(item.getFrom());
            CircleImageView cv = helper.getView(R.id.transaction_headimg_iv);
            cv.setImageResource(R.drawable.ic_received_green);
        }

        // Status text and color are set on every bind, so a recycled row never keeps a previous
        // item's state.
        if (item.isSuccess()) {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_success)
                    .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_teal_blue));
        }else {
            helper.setText(R.id.transaction_status_tv, R.string.transfer_status_fail)
                    .setTextColor(R.id.transaction_status_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
        }
    }


}
