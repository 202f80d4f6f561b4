/*
 * Binds trade rows as compact lines of time, buy or sell action, and amount with unit. It uses the
 * same token-id rule as the all-trades adapter: "_" means a TRX buy in green, and anything else a
 * sell in red. Unlike that adapter, it shows the token id as stored, without upper-casing.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.wallet.core.res.R;

public class TrxDexMineTransactionAdapter extends BaseQuickAdapter<TrxDexTransactionBean, BaseViewHolder> {
    public TrxDexMineTransactionAdapter(int layoutResId, @Nullable List<TrxDexTransactionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrxDexTransactionBean item) {

        // A new format is built on each bind, using the default locale and time zone. Date reads
        // createTime as epoch milliseconds, e.g. 0 -> "01-01 00:00:00" in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");

        // tokenID 为 "_" 时是 TRX，数量按 6 位精度换算
        double quant = TextUtils.equals(item.getTokenID(), "_") ?
                new BigDecimal(item.getQuant()).divide(new BigDecimal(Math.pow(10, 6))
                        , 4, RoundingMode.DOWN).doubleValue() : item.getQuant();

        helper.setText(R.id.trx_item_recent_time_tv, sdf.format(new Date(item.getCreateTime())))
                .setText(R.id.trx_item_recent_action_tv, !TextUtils.equals(item.getTokenID(), "_") ? R.string.mds_exchange_trade_sell : R.string.mds_exchange_trade_buy)
                .setText(R.id.trx_item_recent_amount_tv, String.format(mContext.getString(R.string.double_params),
                        BigDecimal.valueOf(quant).setScale(4,RoundingMode.DOWN).toPlainString(), TextUtils.equals(item.getTokenID(), "_") ? "TRX" : item.getTokenID()));
        // The color and the action label use the same test, so a null token id counts as a sell
        // and shows in red.
        helper.setTextColor(R.id.trx_item_recent_action_tv, TextUtils.equals(item.getTokenID(), "_") ? ContextCompat.getColor(mContext, R.color.primary_colors_green) : ContextCompat.getColor(mContext, R.color.primary_colors_red));
    }
}
