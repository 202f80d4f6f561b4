/*
 * Shows open exchange orders with a buy or sell title around the token pair, and price and amount
 * headings that name the quote and base tokens. Price and size are formatted with up to eight
 * decimals. The time and cumulative rows are hidden, and taps on the cancel view go to the
 * adapter's child click listener. formatUtcTime turns an ISO-style UTC timestamp into a short
 * local month-day time string, but convert does not call it.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.solana.SolanaExchangeOrderInfo;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.wallet.core.res.R;

public class SolanaExchangeOrderAdapter extends BaseQuickAdapter<SolanaExchangeOrderInfo, BaseViewHolder> {

    public SolanaExchangeOrderAdapter(int layoutResId, @Nullable List<SolanaExchangeOrderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolanaExchangeOrderInfo item) {
        if (null == helper || null == item) {
            return;
        }
        if (null == item) {
            return;
        }
        // Picks the buy or sell string resource by side and fills its placeholder with the token
        // pair.
        helper.setText(R.id.order_symbol, item.isBuy() ? String.format(mContext.getResources().getString(R.string.mds_exchange_trade_buy_name), item.getTokenPair()) :
                String.format(mContext.getResources().getString(R.string.mds_exchange_trade_sell_name), item.getTokenPair()));
        // setGone with false removes the time row from the layout, not just its content.
        helper.setGone(R.id.order_time_tv, false);
        helper.addOnClickListener(R.id.order_cancel_tv);

        helper.setText(R.id.order_price_title_tv, String.format(mContext.getResources().getString(R.string.price_unit), item.getRightQuoteTokenName()));
        helper.setText(R.id.order_amount_title_tv, String.format(mContext.getResources().getString(R.string.mds_exchange_trade_record_amount1), item.getLeftBaseTokenName()));
        helper.setGone(R.id.order_cumulate_title_tv, false)
                .setGone(R.id.order_cumulate_tv, false);
        // new BigDecimal(String) needs numeric text and throws NumberFormatException otherwise;
        // the formatter then limits output to eight decimals.
        helper.setText(R.id.order_price_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getPrice())))
                .setText(R.id.order_amount_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getSize())));


    }


    /**
     * Parses with milliseconds and a literal Z in the GMT zone, then prints month-day and time in
     * the device's default zone. Input without milliseconds fails to parse.
     */
    public String formatUtcTime(String utcTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            Date date = sdf.parse(utcTime);
            SimpleDateFormat localSdf = new SimpleDateFormat("MM-dd HH:mm:ss");
            return localSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // On parse failure it returns the text before the first 'T', which is the date part
            // for ISO-style input, or the whole string when there is no 'T'.
            return utcTime.split("T")[0];
        }
    }
}
