/*
 * Shows each transaction input as a row: its previous address, and its previous value turned from
 * a whole smallest-unit count into an eight-decimal amount.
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

public class BtcInputListAdapter extends BaseQuickAdapter<BtcTransactionBean.TxsBean.InputsBean, BaseViewHolder> {

    public BtcInputListAdapter(int layoutResId, @Nullable List<BtcTransactionBean.TxsBean.InputsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BtcTransactionBean.TxsBean.InputsBean bean) {
        if (bean != null){
            // Every address writes to the same view, so the last one is what shows; a null or
            // empty list leaves that view unchanged.
            for(int i=0;bean.getPrev_addresses()!=null&&i<bean.getPrev_addresses().size();i++){
                baseViewHolder.setText(R.id.btc_tranactionDetail_input_address,bean.getPrev_addresses().get(i));
            }
            //单位是聪
            BigDecimal prevValueBigDecimal=BigDecimal.valueOf(bean.getPrev_value()).movePointLeft(8).setScale(8, RoundingMode.DOWN);
            String prevValue=String.valueOf(prevValueBigDecimal.toPlainString());
            baseViewHolder.setText(R.id.btc_tranactionDetail_input_amount,prevValue);
        }
    }
}
