/*
 * Shows each CKB transaction input as a row with its address hash and its capacity converted to
 * whole units.
 */
package com.melnetix.module.ckb.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.ckb.CkbTransactionsBean;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import wallet.module.res.ckb.R;

public class CkbInputListAdapter extends BaseQuickAdapter<CkbTransactionsBean.DataBean.AttributesBean.DisplayInputsBean, BaseViewHolder> {

    public CkbInputListAdapter(int layoutResId, @Nullable List<CkbTransactionsBean.DataBean.AttributesBean.DisplayInputsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CkbTransactionsBean.DataBean.AttributesBean.DisplayInputsBean bean) {
        if (bean != null){
            baseViewHolder.setText(R.id.btc_tranactionDetail_input_address, bean.getAddress_hash());
            // The capacity string is parsed as an exact decimal and divided by 10^8 to eight
            // places, rounding down, e.g. "6100000000" gives 61.00000000, before the shared
            // formatter turns it into text; a non-numeric string makes the BigDecimal constructor
            // throw.
            String capacity = NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(bean.getCapacity()).divide(new BigDecimal(10).pow(8), 8, RoundingMode.DOWN));
            baseViewHolder.setText(R.id.btc_tranactionDetail_input_amount,capacity);
        }
    }
}
