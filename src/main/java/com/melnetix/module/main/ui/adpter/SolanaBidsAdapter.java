/*
 * Shows the bid side of an order book, with each price formatted by a replaceable DecimalFormat
 * pattern and each size given two decimals. Sizes above one thousand are divided by a thousand and
 * suffixed with "k". setPattern changes only rows bound afterwards.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.solana.SolanaExchangeOrderBooksBean;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import app.wallet.core.res.R;

public class SolanaBidsAdapter extends BaseQuickAdapter<SolanaExchangeOrderBooksBean.BidsBean, BaseViewHolder> {


    /**
     * Default pattern keeps one integer digit minimum and eight fixed decimals, so 12 shows as
     * 12.00000000.
     */
    private String pattern = "##0.00000000";

    public SolanaBidsAdapter(int layoutResId, @Nullable List<SolanaExchangeOrderBooksBean.BidsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SolanaExchangeOrderBooksBean.BidsBean item) {
        if (null == item || null == helper) {
            return;
        }

        // The double becomes a BigDecimal through its string form, which avoids a long binary
        // expansion of the value.
        helper.setText(R.id.adapter_solana_bids_price_tv, new DecimalFormat(pattern).format(new BigDecimal(String.valueOf(item.getPrice()))));
        double quantityValue = item.getSize();
        // Only values strictly above 1000 are scaled, so 3200 shows as 3.2 with the k suffix and
        // 1000 shows unscaled.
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
