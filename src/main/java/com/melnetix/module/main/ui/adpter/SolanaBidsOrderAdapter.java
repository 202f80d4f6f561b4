/*
 * Shows bid-side orders whose size is held as text, formatting the price with a replaceable
 * DecimalFormat pattern. The size is parsed and given two decimals, or shown in thousands with a
 * "k" suffix once it exceeds one thousand. setPattern applies only to later binds.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.solana.SolanaExchangeOrderInfo;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import app.wallet.core.res.R;

public class SolanaBidsOrderAdapter extends BaseQuickAdapter<SolanaExchangeOrderInfo, BaseViewHolder> {


    /**
     * Default pattern prints exactly eight decimals, for example 3 as 3.00000000.
     */
    private String pattern = "##0.00000000";

    public SolanaBidsOrderAdapter(int layoutResId, @Nullable List<SolanaExchangeOrderInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SolanaExchangeOrderInfo item) {
        if (null == item || null == helper) {
            return;
        }

        helper.setText(R.id.adapter_solana_bids_price_tv, new DecimalFormat(pattern).format(new BigDecimal(String.valueOf(item.getPrice()))));
        // The text must parse as a double: non-numeric text throws NumberFormatException and null
        // throws NullPointerException.
        double quantityValue = Double.parseDouble(item.getSize());
        // For example, "4200" becomes 4.2 with the k suffix, and "999" stays unscaled.
        if(quantityValue > 1000.0){
            helper.setText(R.id.adapter_solana_bids_size_tv, NumberFormatUtils.formatTwoDecimals(new BigDecimal(String.valueOf(quantityValue / 1000.0))) + "k");
        }else {
            helper.setText(R.id.adapter_solana_bids_size_tv, NumberFormatUtils.formatTwoDecimals(new BigDecimal(String.valueOf(quantityValue))));
        }


    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
