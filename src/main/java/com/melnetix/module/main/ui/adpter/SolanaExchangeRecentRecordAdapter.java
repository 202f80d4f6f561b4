/*
 * Lists recent trades with a time, size, side label and price. The side label and price are red
 * for sells and green for everything else.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.solana.SolanaExchangeRecentRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.wallet.core.res.R;

public class SolanaExchangeRecentRecordAdapter extends BaseQuickAdapter<SolanaExchangeRecentRecordBean, BaseViewHolder> {


    /**
     * One formatter is shared by all rows and prints only hour, minute and second in the device's
     * default time zone.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public SolanaExchangeRecentRecordAdapter(int layoutResId, @Nullable List<SolanaExchangeRecentRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolanaExchangeRecentRecordBean item) {
        if (null == item) {
            return;
        }
        // The trade time goes through the Date constructor and shows only its clock part, so
        // trades on different days with the same clock time look identical.
        helper.setText(R.id.bnb_item_trade_time_tv, timeFormat.format(new Date(item.getTime())))
                .setText(R.id.bnb_item_trade_amount_tv, String.valueOf(item.getSize()));


        // Only the exact string "sell" counts as a sell. Any other side, including null, which
        // TextUtils.equals accepts, is styled as a buy.
        if (TextUtils.equals(item.getSide(), "sell")) {
            helper.setTextColor(R.id.bnb_item_trade_action_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red))
                    .setText(R.id.bnb_item_trade_action_tv, R.string.mds_exchange_trade_sell)
                    .setTextColor(R.id.bnb_item_trade_price_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red))
                    .setText(R.id.bnb_item_trade_price_tv, String.valueOf(item.getPrice()));
        } else {
            helper.setTextColor(R.id.bnb_item_trade_action_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green))
                    .setText(R.id.bnb_item_trade_action_tv, R.string.mds_exchange_trade_buy)
                    .setTextColor(R.id.bnb_item_trade_price_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green))
                    .setText(R.id.bnb_item_trade_price_tv, String.valueOf(item.getPrice()));
        }

    }
}
