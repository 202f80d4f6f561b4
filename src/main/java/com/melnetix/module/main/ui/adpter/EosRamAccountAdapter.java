/*
 * Binds trade rows showing an account and a quota. Both texts are green for type 0 and red for any
 * other type.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.core.res.R;

public class EosRamAccountAdapter extends BaseQuickAdapter<EosMarketPair.DataBean.RecentBean, BaseViewHolder> {

    public EosRamAccountAdapter(int layoutResId, @Nullable List<EosMarketPair.DataBean.RecentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosMarketPair.DataBean.RecentBean item) {
        // The colour is set on every bind before the text. A recycled row therefore takes this
        // item's colour even when its text is cleared below.
        if (item.getType() == 0) {
            helper.setTextColor(R.id.account_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green))
                    .setTextColor(R.id.quota_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
        } else {
            helper.setTextColor(R.id.account_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red))
                    .setTextColor(R.id.quota_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
        }


        // Account and quota are written together when a quota exists, and both are cleared
        // otherwise. The quota must parse as a decimal and is truncated to 4 places, e.g. 1.234567
        // shows as 1.2345.
        if (!TextUtils.isEmpty(item.getQuota())) {
            // A non-empty quota that does not parse as a decimal makes the BigDecimal constructor
            // throw NumberFormatException during binding.
            helper
                    .setText(R.id.account_tv, item.getAccount())
                    .setText(R.id.quota_tv, new BigDecimal(item.getQuota()).setScale(4, RoundingMode.DOWN).toPlainString());
        } else {
            helper
                    .setText(R.id.account_tv, "")
                    .setText(R.id.quota_tv, "");
        }

    }
}
