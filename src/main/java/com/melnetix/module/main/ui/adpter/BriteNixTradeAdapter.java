/*
 * Binds a list of executed trades. Each row shows the local time, the quantity and price as
 * received, and a buy or sell action with matching colours. The side is not read from a field.
 * isSellOrder derives it by comparing the numeric segments of the buyer and seller order ids, and
 * when that fails the row is shown as a buy.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.wallet.core.res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BriteNixTradeAdapter extends BaseQuickAdapter<BriteNixTrade.TradeBean, BaseViewHolder> {

    /**
     * One formatter is shared by every bind and uses the device's default time zone.
     * SimpleDateFormat is not thread-safe, so it must only be used on the thread that binds rows.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public BriteNixTradeAdapter(int layoutResId, @Nullable List<BriteNixTrade.TradeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BriteNixTrade.TradeBean item) {
        if (item != null) {
            // getTime is taken as epoch milliseconds.
            helper.setText(R.id.bnb_item_trade_time_tv, timeFormat.format(new Date(item.getTime())));
            helper.setText(R.id.bnb_item_trade_amount_tv, item.getQuantity());
            if (isSellOrder(item)) {
                helper.setTextColor(R.id.bnb_item_trade_action_tv, ContextCompat.getColor(mContext,R.color.primary_colors_red)).setText(R.id.bnb_item_trade_action_tv, R.string.mds_exchange_trade_sell)
                        .setTextColor(R.id.bnb_item_trade_price_tv, ContextCompat.getColor(mContext,R.color.primary_colors_red)).setText(R.id.bnb_item_trade_price_tv, item.getPrice());
            } else {
                helper.setTextColor(R.id.bnb_item_trade_action_tv, ContextCompat.getColor(mContext,R.color.primary_colors_green)).setText(R.id.bnb_item_trade_action_tv, R.string.mds_exchange_trade_buy)
                        .setTextColor(R.id.bnb_item_trade_price_tv, ContextCompat.getColor(mContext,R.color.primary_colors_green)).setText(R.id.bnb_item_trade_price_tv, item.getPrice());
            }
        }
    }

    private boolean isSellOrder(BriteNixTrade.TradeBean item) {
        try {
            // Each id is split on "-" and segment 1 is kept, so "X-105-7" gives "105". With a
            // buyer of 105 and a seller of 98, the method returns true and the row is styled as a
            // sell.
            String buyerOrder = item.getBuyerOrderId().split("-")[1];
            String sellerOrder = item.getSellerOrderId().split("-")[1];
            return Integer.valueOf(buyerOrder) > Integer.valueOf(sellerOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
