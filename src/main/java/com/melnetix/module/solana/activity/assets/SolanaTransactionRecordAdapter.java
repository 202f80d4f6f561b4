/*
 * Fills each transaction record row with a relative time from its timestamp in seconds, a signed
 * amount cut to four decimals with its symbol, the address and a direction icon. Type 1 gets the
 * transfer label, a minus sign and the sent icon; any other type gets an empty label, a plus sign
 * and the received icon.
 */
package com.melnetix.module.solana.activity.assets;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.core.res.R;

/**
 * Shows Solana transaction records using the shared DranoVoTranRecord.RecordData row type.
 */
public class SolanaTransactionRecordAdapter extends BaseQuickAdapter<DranoVoTranRecord.RecordData, BaseViewHolder> {

    public SolanaTransactionRecordAdapter(int layoutResId, @Nullable List<DranoVoTranRecord.RecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DranoVoTranRecord.RecordData item) {
        AddressTextView transaction_title_tv = helper.getView(R.id.transaction_title_tv);

        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext,String.valueOf(item.getTimestamp())));
        // type 1 is an outgoing transfer
        if (item.getType() == 1) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));

            // RoundingMode.DOWN drops extra digits toward zero, so quantity 1.23456 shows as
            // -1.2345 and quantity 2 as -2.0000.
            helper.setText(R.id.transaction_money_tv, String.format("-%s %s", new BigDecimal(item.getQuantity()).setScale(4, RoundingMode.DOWN),item.getSymbol()));
            transaction_title_tv.setText(item.getAddress());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);

        } else {
            // The label is cleared rather than left alone because row views are reused and may
            // still hold the transfer text.
            helper.setText(R.id.transaction_action_tv, "");
            helper.setText(R.id.transaction_money_tv, String.format("+%s %s", new BigDecimal(item.getQuantity()).setScale(4, RoundingMode.DOWN),item.getSymbol()));
            transaction_title_tv.setText(item.getAddress());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);

        }
    }

}
