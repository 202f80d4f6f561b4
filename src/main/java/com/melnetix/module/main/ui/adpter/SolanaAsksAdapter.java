/*
 * Shows the ask side of an order book, with each price formatted by a replaceable DecimalFormat
 * pattern and each size given two decimals. Sizes above one thousand are shown in thousands with a
 * "k" suffix. setPattern affects only rows bound afterwards.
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

public class SolanaAsksAdapter extends BaseQuickAdapter<SolanaExchangeOrderBooksBean.AsksBean, BaseViewHolder> {


    /**
     * Default pattern: at least one integer digit and exactly eight decimals, so a price of 1.5
     * shows as 1.50000000.
     */
    private String pattern = "##0.00000000";

    public SolanaAsksAdapter(int layoutResId, @Nullable List<SolanaExchangeOrderBooksBean.AsksBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SolanaExchangeOrderBooksBean.AsksBean item) {
        if (null == item || null == helper) {
            return;
        }

        // Going through String.valueOf gives a BigDecimal of the double's short decimal form, not
        // its full binary expansion.
        helper.setText(R.id.adapter_solana_asks_price_tv, new DecimalFormat(pattern).format(new BigDecimal(String.valueOf(item.getPrice()))));
        double quantityValue = item.getSize();
        // The test is strictly greater, so 1000 shows unabbreviated and 2500 becomes 2.5 before
        // formatting, then gets the k suffix.
        if(quantityValue > 1000.0){
            helper.setText(R.id.adapter_solana_asks_size_tv, NumberFormatUtils.formatTwoDecimals(new BigDecimal(String.valueOf(quantityValue / 1000.0))) + "k");
        }else {
            helper.setText(R.id.adapter_solana_asks_size_tv, NumberFormatUtils.formatTwoDecimals(new BigDecimal(String.valueOf(quantityValue))));
        }

    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
