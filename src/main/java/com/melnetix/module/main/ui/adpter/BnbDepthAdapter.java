/*
 * Renders order-book depth rows, where each item is a list of strings with the price at index 0
 * and the quantity at index 1. One sellSide flag colours every row red when true and green when
 * false. The price is formatted with a DecimalFormat pattern the host can replace, and quantities
 * above 1000 are scaled down and suffixed with "k". Both setters only store the new value, so rows
 * already on screen keep the old colour or format until they are bound again.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.wallet.core.res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class BnbDepthAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    /**
     * The default pattern groups thousands and always prints eight fraction digits, so a price of
     * "1234.5" becomes "1,234.50000000".
     */
    private String decimalPattern = ",##0.00000000";
    private boolean sellSide;

    public BnbDepthAdapter(int layoutResId, @Nullable List<List<String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        helper.setTextColor(R.id.depth_price_tv, sellSide?
                ContextCompat.getColor(mContext,R.color.primary_colors_red)
                :ContextCompat.getColor(mContext,R.color.primary_colors_green))
                .setTextColor(R.id.depth_balance_tv, sellSide?
                        ContextCompat.getColor(mContext,R.color.primary_colors_red)
                        :ContextCompat.getColor(mContext,R.color.primary_colors_green));
        // Each item needs at least two entries, or get(1) throws IndexOutOfBoundsException. A
        // non-numeric price throws NumberFormatException in the BigDecimal constructor.
        helper.setText(R.id.depth_price_tv,
                TextUtils.isEmpty(item.get(0))?"":new DecimalFormat(decimalPattern).format(new BigDecimal(item.get(0))));
        if (TextUtils.isEmpty(item.get(1))) {
            helper.setText(R.id.depth_balance_tv, "");
        } else {
            // Commas are turned into dots before parsing, so "12,5" parses as 12.5 and any comma
            // counts as a decimal point.
            double d = Double.valueOf(item.get(1).replace(",", "."));
            // The comparison is strict, so exactly 1000 stays unscaled. A value of 2500.5 is
            // passed on as 2.5005 and gets a "k" suffix.
            if (d > 1000) {
                helper.setText(R.id.depth_balance_tv, NumberFormatUtils.formatFourDecimalsTruncated(BigDecimal.valueOf(d / 1000)) + "k");
            } else {
                helper.setText(R.id.depth_balance_tv, NumberFormatUtils.formatFourDecimalsTruncated(BigDecimal.valueOf(d)));
            }
        }
    }

    public boolean getSellSide() {
        return sellSide;
    }

    /**
     * Only the field changes, so the caller must rebind, for example with notifyDataSetChanged,
     * for rows on screen to pick up the new colour.
     */
    public void setSellSide(boolean sellSide) {
        this.sellSide = sellSide;
    }

    /**
     * The pattern is parsed only at the next bind, where an invalid pattern makes the
     * DecimalFormat constructor throw IllegalArgumentException.
     */
    public void setDecimalPattern(String pattern) {
        decimalPattern = pattern;
    }
}
