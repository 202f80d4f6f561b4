/*
 * Shows each transaction output as a row: its address, and its value divided by 10^8 into an
 * eight-decimal amount.
 */
package com.melnetix.module.btc.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.btc.BtcTransactionBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import wallet.module.res.btc.R;

public class BtcOutputListAdapter extends BaseQuickAdapter<BtcTransactionBean.TxsBean.OutputsBean, BaseViewHolder> {

    public BtcOutputListAdapter(int layoutResId, @Nullable List<BtcTransactionBean.TxsBean.OutputsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BtcTransactionBean.TxsBean.OutputsBean bean) {
        if (bean != null){
            // Every address writes to the same view, so the last one is what shows; a null or
            // empty list leaves that view unchanged.
            for(int i=0;bean.getAddresses()!=null&&i<bean.getAddresses().size();i++){
                baseViewHolder.setText(R.id.btc_out_tranactionDetail_input_address,bean.getAddresses().get(i));
            }

            // The division is done in double and read back from its string form, e.g. 1000 gives
            // 1.0E-5, which BigDecimal parses and setScale pads to 0.00001000.
            BigDecimal prevValueBigDecimal=new BigDecimal(String.valueOf(bean.getValue() / Math.pow(10, 8)))
                    .setScale(8, RoundingMode.DOWN);

            baseViewHolder.setText(R.id.btc_out_tranactionDetail_input_amount,prevValueBigDecimal.toPlainString());

        }
    }

}
