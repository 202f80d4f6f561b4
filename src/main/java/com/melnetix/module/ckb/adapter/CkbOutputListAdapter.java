/*
 * Shows each CKB transaction output as a row with its address hash and its capacity converted to
 * whole units, in the same way as the input list adapter.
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

public class CkbOutputListAdapter extends BaseQuickAdapter<CkbTransactionsBean.DataBean.AttributesBean.DisplayOutputsBean, BaseViewHolder> {

    public CkbOutputListAdapter(int layoutResId, @Nullable List<CkbTransactionsBean.DataBean.AttributesBean.DisplayOutputsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CkbTransactionsBean.DataBean.AttributesBean.DisplayOutputsBean bean) {
        if (bean != null){
            baseViewHolder.setText(R.id.btc_out_tranactionDetail_input_address, bean.getAddress_hash());
            // Capacity is divided by 10^8 to eight places rounding down, e.g. "12345678901" gives
            // 123.45678901; a non-numeric string makes the BigDecimal constructor throw.
            String capacity = NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(bean.getCapacity()).divide(new BigDecimal(10).pow(8), 8, RoundingMode.DOWN));
            baseViewHolder.setText(R.id.btc_out_tranactionDetail_input_amount,capacity);

        }
    }

}
