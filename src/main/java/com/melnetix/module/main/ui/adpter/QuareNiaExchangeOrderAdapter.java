/*
 * Binds open exchange orders whose trading pair has the form base/quote. The side picks a buy or
 * sell title, and the cancel button is reported as a child click. The time arrives in seconds and
 * is shown as month-day and local time. The quantity is stored in units of 10^8 and is scaled down
 * before formatting, while the cumulated column always shows "0".
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.Nullable;

import app.wallet.core.res.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder;
import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QuareNiaExchangeOrderAdapter extends BaseQuickAdapter<QuareNiaExchangeOrder.Order_Data, BaseViewHolder> {

    /**
     * The formatter is shared by all binds and uses the default time zone. SimpleDateFormat is not
     * thread-safe, so it must stay on the thread that binds rows.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

    public QuareNiaExchangeOrderAdapter(int layoutResId, @Nullable List<QuareNiaExchangeOrder.Order_Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuareNiaExchangeOrder.Order_Data item) {
        if (item != null) {
            // Side 1 shows the buy title and any other value the sell title. The pair is inserted
            // unchanged because it already uses a slash.
            helper.setText(R.id.order_symbol, item.getSide() == 1 ? String.format(mContext.getResources().getString(R.string.mds_exchange_trade_buy_name), item.getTrading_pair()) :
                    String.format(mContext.getResources().getString(R.string.mds_exchange_trade_sell_name), item.getTrading_pair()));
            // The time string is read as seconds and converted to milliseconds. Long.valueOf makes
            // the multiplication use long arithmetic, so "1700" becomes 1,700,000 ms without int
            // overflow.
            helper.setText(R.id.order_time_tv, dateFormat.format(new Date(Long.valueOf(item.getTime()) * 1_000)));
            helper.addOnClickListener(R.id.order_cancel_tv);
            // Segment 1 after splitting on "/" is the quote asset and segment 0 is the base asset.
            // A pair without "/" throws ArrayIndexOutOfBoundsException.
            helper.setText(R.id.order_price_title_tv, String.format(mContext.getResources().getString(R.string.price_unit), item.getTrading_pair().split("/")[1]));
            helper.setText(R.id.order_amount_title_tv, String.format(mContext.getResources().getString(R.string.mds_exchange_trade_record_amount1), item.getTrading_pair().split("/")[0]));
            helper.setText(R.id.order_cumulate_title_tv, String.format(mContext.getResources().getString(R.string.volume_parentheses), item.getTrading_pair().split("/")[0]));
            // The quantity is divided exactly by 10^8, so "150000000" is formatted from 1.5. A
            // non-numeric price or quantity throws NumberFormatException.
            helper.setText(R.id.order_price_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getPrice()))).
                    setText(R.id.order_amount_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getQuantity()).divide(new BigDecimal(BigInteger.TEN.pow(8))))).
                    setText(R.id.order_cumulate_tv, "0");
        }
    }

}
