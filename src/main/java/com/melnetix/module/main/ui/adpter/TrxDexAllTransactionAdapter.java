/*
 * Binds trade records as buy or sell rows. A trade whose token id is "_" is a buy, shown in green
 * with a TRX amount. Any other token id is a sell, shown in red with that token id in upper case.
 * Amounts are cut to four decimals, not rounded.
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
import java.util.List;

import app.wallet.core.res.R;

public class TrxDexAllTransactionAdapter extends BaseQuickAdapter<TrxDexTransactionBean, BaseViewHolder> {
    public TrxDexAllTransactionAdapter(int layoutResId, @Nullable List<TrxDexTransactionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrxDexTransactionBean item) {
        // tokenID 为 "_" 时是 TRX，数量按 6 位精度换算
        double quant = TextUtils.equals(item.getTokenID(), "_") ?
                new BigDecimal(item.getQuant()).divide(new BigDecimal(Math.pow(10, 6))
                        , 4, RoundingMode.DOWN).doubleValue() : item.getQuant();
        // For "_", the raw quant is divided by 10^6, e.g. 1234567 -> 1.2345. Other tokens use
        // quant as is, e.g. 5 -> "5.0000" after setScale.
        String quantStr = BigDecimal.valueOf(quant).setScale(4, RoundingMode.DOWN).toPlainString();
        if (!TextUtils.equals(item.getTokenID(), "_")) {
            helper.setTextColor(R.id.trx_account_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red))
                    .setTextColor(R.id.trx_quota_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
            helper.setText(R.id.trx_account_tv, R.string.mds_exchange_trade_sell);
            // A null or empty token id leaves the unit blank.
            helper.setText(R.id.trx_quota_tv, String.format(mContext.getString(R.string.double_params), quantStr, !TextUtils.isEmpty(item.getTokenID()) ? item.getTokenID().toUpperCase() : ""));
        } else {
            helper.setTextColor(R.id.trx_account_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green))
                    .setTextColor(R.id.trx_quota_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
            helper.setText(R.id.trx_account_tv, R.string.mds_exchange_trade_buy);
            // double_params takes the amount first and the unit second.
            helper.setText(R.id.trx_quota_tv, String.format(mContext.getString(R.string.double_params), quantStr, "TRX"));
        }
    }

}
