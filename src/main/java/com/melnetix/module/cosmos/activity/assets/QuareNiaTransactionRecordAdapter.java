/*
 * Binds QuareNia transaction records to list rows, and the action field picks the incoming or the
 * outgoing look. Both branches read the same first amount, scale it down by 10^8 and print it with
 * four decimals and a fixed cet suffix. The branches differ only in sign, label, icon and which
 * address fills the title.
 */
package com.melnetix.module.cosmos.activity.assets;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.quarenia.QuareNiaTraSignInfo;
import com.melnetix.module.common.bean.quarenia.QuareNiaTransactionRecord;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import app.res.generated.cosmos.R;

/**
 * Lists QuareNia transactions, showing only the first message and its first amount.
 */
public class QuareNiaTransactionRecordAdapter extends BaseQuickAdapter<QuareNiaTransactionRecord.TxJson, BaseViewHolder> {

    public QuareNiaTransactionRecordAdapter(int layoutResId, @Nullable List<QuareNiaTransactionRecord.TxJson> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuareNiaTransactionRecord.TxJson item) {

        TextView txtAddress = (AddressTextView) holder.getView(R.id.transaction_title_tv);

        // The time string is shown as returned, with no formatting into relative time.
        holder.setText(R.id.transaction_time_tv, item.getTime());

        if (item.getAction() == 0) {
            holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.collection));

            // Requires at least one message holding at least one amount, since an empty list makes
            // get(0) throw IndexOutOfBoundsException.
            QuareNiaTraSignInfo.Amount amount = item.getMsg().get(0).getAmount().get(0);
            BigInteger pow = BigInteger.TEN.pow(8);
            // Dividing by a power of ten always gives a finite decimal, so divide without a scale
            // cannot throw here; setScale then truncates, e.g. "123456789" becomes 1.23456789 and
            // then "1.2345".
            holder.setText(R.id.transaction_money_tv, "+" + new BigDecimal(amount.getAmount())
                    .divide(new BigDecimal(pow))
                    .setScale(4, RoundingMode.DOWN)
                    .toPlainString()
                    + " cet");

            CircleImageView headImg = holder.getView(R.id.transaction_headimg_iv);
            headImg.setImageResource(R.drawable.ic_received_green);

            txtAddress.setText(item.getMsg().get(0).getFrom_address());

        } else {
            holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));

            // Same scaling as the incoming branch, so the amounts match and only the minus sign
            // differs.
            QuareNiaTraSignInfo.Amount amount = item.getMsg().get(0).getAmount().get(0);
            BigInteger pow = BigInteger.TEN.pow(8);
            holder.setText(R.id.transaction_money_tv, "-" + new BigDecimal(amount.getAmount())
                    .divide(new BigDecimal(pow))
                    .setScale(4, RoundingMode.DOWN)
                    .toPlainString()
                    + " cet");

            CircleImageView headImg = holder.getView(R.id.transaction_headimg_iv);

            headImg.setImageResource(R.drawable.ic_sent_blue);

            txtAddress.setText(item.getMsg().get(0).getTo_address());
        }

    }

}
