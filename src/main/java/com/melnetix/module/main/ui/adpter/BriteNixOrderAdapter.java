/*
 * Binds open orders whose symbol has the form base_quote. The side picks a buy or sell title, and
 * the cancel button is reported as a child click. The two parts of the symbol label the price,
 * amount and volume columns. Price, quantity and cumulated quantity are parsed as BigDecimal and
 * formatted to up to eight decimals. formatOrderTime turns the UTC creation timestamp into a short
 * local time string.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import app.wallet.core.res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixOrder;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BriteNixOrderAdapter extends BaseQuickAdapter<BriteNixOrder.OrderBean, BaseViewHolder> {

    public BriteNixOrderAdapter(int layoutResId, @Nullable List<BriteNixOrder.OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BriteNixOrder.OrderBean item) {
        if (item != null) {
            // Side 1 uses the buy title and any other value uses the sell title. The underscore
            // becomes a slash, so "AAA_BBB" shows as "AAA/BBB".
            helper.setText(R.id.order_symbol, item.getSide() == 1 ? String.format(mContext.getResources().getString(R.string.mds_exchange_trade_buy_name), item.getSymbol().replace("_", "/")) :
                    String.format(mContext.getResources().getString(R.string.mds_exchange_trade_sell_name), item.getSymbol().replace("_", "/")));
            helper.setText(R.id.order_time_tv, formatOrderTime(item.getOrderCreateTime()));
            helper.addOnClickListener(R.id.order_cancel_tv);
            // Index 1 of the split is the quote asset for the price title, and index 0 is the base
            // asset for the amount and volume titles. A symbol without an underscore throws
            // ArrayIndexOutOfBoundsException.
            helper.setText(R.id.order_price_title_tv, String.format(mContext.getResources().getString(R.string.price_unit), item.getSymbol().split("_")[1]));
            helper.setText(R.id.order_amount_title_tv, String.format(mContext.getResources().getString(R.string.mds_exchange_trade_record_amount1), item.getSymbol().split("_")[0]));
            helper.setText(R.id.order_cumulate_title_tv, String.format(mContext.getResources().getString(R.string.volume_parentheses), item.getSymbol().split("_")[0]));
            // Each of the three strings must be numeric, since new BigDecimal throws
            // NumberFormatException on other text and NullPointerException on null.
            helper.setText(R.id.order_price_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getPrice()))).
                    setText(R.id.order_amount_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getQuantity()))).
                    setText(R.id.order_cumulate_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getCumulateQuantity())));
        }
    }

    public String formatOrderTime(String strTime) {
        // The input must match the ISO form with literal 'T' and 'Z' and exactly three millisecond
        // digits. It is read as GMT so that the trailing Z is honoured.
        SimpleDateFormat df_src = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        df_src.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date dt = df_src.parse(strTime);
            // The output formatter uses the device's default time zone, so the shown time is local
            // and drops the year and milliseconds.
            SimpleDateFormat df_dst = new SimpleDateFormat("MM-dd HH:mm:ss");
            return df_dst.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails, the caller gets the text before the first "T", which is the date
        // part of an ISO-like string, or the whole string if it has no "T".
        return strTime.split("T")[0];
    }
}
