/*
 * Binds the market's recent deals. Each row shows the local time, an amount scaled down from units
 * of 10^8, and the price as received. A side of 2 is shown as a red sell and any other side as a
 * green buy.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.wallet.core.res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeMarketDeal;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QuareNiaExchangeTradeAdapter extends BaseQuickAdapter<QuareNiaExchangeMarketDeal.Order_Data, BaseViewHolder> {

    /**
     * The formatter is shared across binds and uses the device's default time zone, so it must
     * only be used on the thread that binds rows.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public QuareNiaExchangeTradeAdapter(int layoutResId, @Nullable List<QuareNiaExchangeMarketDeal.Order_Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuareNiaExchangeMarketDeal.Order_Data item) {
        if (item != null) {
            // getTime is used directly as epoch milliseconds, unlike the order adapter, which
            // multiplies seconds by 1000.
            helper.setText(R.id.bnb_item_trade_time_tv, timeFormat.format(new Date(item.getTime())));
            // The amount is divided exactly by 10^8, and toPlainString avoids scientific notation.
            // A stock of "1" becomes 1E-8 and is shown as "0.00000001", while "250000000" shows as
            // "2.5".
            helper.setText(R.id.bnb_item_trade_amount_tv, new BigDecimal(item.getCurr_stock()).divide(new BigDecimal(BigInteger.TEN.pow(8))).toPlainString());
            // Only side 2 is treated as a sell; 1, 0 or any other value is styled as a buy.
            if (item.getSide()==2) {
                helper.setTextColor(R.id.bnb_item_trade_action_tv, ContextCompat.getColor(mContext,R.color.primary_colors_red)).setText(R.id.bnb_item_trade_action_tv, R.string.mds_exchange_trade_sell)
                        .setTextColor(R.id.bnb_item_trade_price_tv, ContextCompat.getColor(mContext,R.color.primary_colors_red)).setText(R.id.bnb_item_trade_price_tv, item.getPrice());
            } else {
                helper.setTextColor(R.id.bnb_item_trade_action_tv, ContextCompat.getColor(mContext,R.color.primary_colors_green)).setText(R.id.bnb_item_trade_action_tv, R.string.mds_exchange_trade_buy)
                        .setTextColor(R.id.bnb_item_trade_price_tv, ContextCompat.getColor(mContext,R.color.primary_colors_green)).setText(R.id.bnb_item_trade_price_tv, item.getPrice());
            }
        }
    }
}
