/*
 * Lists cross-chain swap records. The source amount is stored in smallest units and is scaled by
 * the token's decimals, then shown with the token name. The source chain, target chain and
 * creation date are shown as given.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import app.wallet.core.res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.swap.TransLogBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class CrossSwapTransactionAdapter extends BaseQuickAdapter<TransLogBean, BaseViewHolder> {
    /**
     * "#0.####" with RoundingMode.DOWN keeps at most four fraction digits, drops the rest without
     * rounding and omits trailing zeros, so 1.23456 gives "1.2345" and 2.5 stays "2.5".
     */
    private final DecimalFormat amountFormat;
    public CrossSwapTransactionAdapter(int layoutResId, @Nullable List<TransLogBean> data) {
        super(layoutResId, data);
        amountFormat = new DecimalFormat("#0.####");
        amountFormat.setRoundingMode(RoundingMode.DOWN);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransLogBean item) {
        // Dividing by a power of ten always gives an exact BigDecimal, so divide without a scale
        // does not throw. An amount of "1234567" with 6 decimals gives 1.234567 and shows as
        // "1.2345". A negative decimals value makes pow throw ArithmeticException.
        BigDecimal aDecimal = new BigDecimal(item.getFromAmount()).divide(new BigDecimal(10).pow(Integer.parseInt(item.getFromTokenDecimal())));
        String aAmount = amountFormat.format(aDecimal);
        helper.setText(R.id.cross_swap_amount_tv, String.format("%1$s %2$s", aAmount, item.getFromToken()));
        helper.setText(R.id.cross_swap_from_tv, item.getFromChain());
        helper.setText(R.id.cross_swap_to_tv, item.getToChain());
        helper.setText(R.id.cross_swap_date_tv, item.getCreateDate());
    }
}
