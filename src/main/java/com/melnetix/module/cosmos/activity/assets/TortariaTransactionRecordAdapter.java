/*
 * Binds TortaRia transaction records to list rows, reading values from fixed positions in the args
 * list. Index 2 holds the raw amount, index 1 the text printed after it, and index 0 a public key
 * that is turned into the displayed address.
 */
package com.melnetix.module.cosmos.activity.assets;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.tortaria.TortariaTxBean;
import com.melnetix.module.common.utils.SubstrateAddressUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AddressTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.res.generated.cosmos.R;

/**
 * Every TortaRia record is shown as an outgoing transfer.
 */
public class TortariaTransactionRecordAdapter extends BaseQuickAdapter<TortariaTxBean.ItemsBean, BaseViewHolder> {

    public TortariaTransactionRecordAdapter(int layoutResId, @Nullable List<TortariaTxBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TortariaTxBean.ItemsBean item) {

        TextView txtAddress = (AddressTextView) holder.getView(R.id.transaction_title_tv);

        // getTime is divided by 1000 with integer division and passed on as a string, so the
        // remainder is dropped, e.g. 1699999 becomes "1699".
        holder.setText(R.id.transaction_time_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, String.valueOf(item.getTime()/1000L)));
        holder.setText(R.id.transaction_action_tv, mContext.getString(R.string.transfer));
        // Divides by 10^8 straight to six decimals, rounding down, e.g. "150000000" gives 1.500000
        // and "123456789" gives 1.234567; args must hold at least three entries.
        BigDecimal multiply = new BigDecimal(item.getArgs().get(2).getData()).divide(new BigDecimal("100000000"), 6,  RoundingMode.DOWN);
        holder.setText(R.id.transaction_money_tv, "-" + multiply.toPlainString()
                + " " + item.getArgs().get(1).getData());
        // If the key cannot be converted, the address view is cleared.
        try {
            txtAddress.setText(SubstrateAddressUtils.publicKeyToAddress(item.getArgs().get(0).getData()));
        }catch (Exception e) {
            txtAddress.setText("");
        }
        CircleImageView headImg = holder.getView(R.id.transaction_headimg_iv);

        headImg.setImageResource(R.drawable.ic_sent_blue);

    }
}
