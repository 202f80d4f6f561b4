/*
 * Fills each transaction row with its relative time and, for type 1 records, an action label, a
 * negative amount and an address, choosing a sent or received icon by type.
 */
package com.melnetix.module.dranovo.activity.assets;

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

import app.wallet.modules.dranovo.R;

/**
 * Rows for DranoVoTranRecord.RecordData items. Only type 1 records get action, amount and address
 * text.
 */
public class DranoVoTransactionRecordAdapter extends BaseQuickAdapter<DranoVoTranRecord.RecordData, BaseViewHolder> {

    public DranoVoTransactionRecordAdapter(int layoutResId, @Nullable List<DranoVoTranRecord.RecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DranoVoTranRecord.RecordData item) {
        AddressTextView textView;
        textView = helper.getView(R.id.transaction_title_tv);
        // The timestamp is passed as a string of seconds and shown as a time relative to now.
        helper.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, String.valueOf(item.getTimestamp())));
        if (item.getType() == 1) {
            helper.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
            // Quantity is cut, not rounded, to four decimals, so "12.345678" with its symbol shows
            // as "-12.3456" followed by that symbol.
            helper.setText(R.id.transaction_money_tv, String.format("-%s %s", new BigDecimal(item.getQuantity()).setScale(4, RoundingMode.DOWN), item.getSymbol()));
            textView.setText(item.getAddress());
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_sent_blue);
        } else {
            // Other types blank these fields so a recycled row never keeps text from an earlier
            // type 1 record.
            helper.setText(R.id.transaction_action_tv, "");
            helper.setText(R.id.transaction_money_tv, "");
            textView.setText("");
            ((CircleImageView) helper.getView(R.id.transaction_headimg_iv)).setImageResource(R.drawable.ic_received_green);
        }
    }
}
