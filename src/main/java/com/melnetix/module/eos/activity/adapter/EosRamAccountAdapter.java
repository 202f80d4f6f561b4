/*
 * List adapter that shows one RecentBean per row: the account name and the quota amount. Both
 * texts are tinted green for type 0 and red for any other type.
 */
package com.melnetix.module.eos.activity.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.core.eos.R;

public class EosRamAccountAdapter extends BaseQuickAdapter<EosMarketPair.DataBean.RecentBean, BaseViewHolder> {

    public EosRamAccountAdapter(int layoutResId, @Nullable List<EosMarketPair.DataBean.RecentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosMarketPair.DataBean.RecentBean item) {

        // Type 0 gets green and every other value gets red. Both text views are recolored on each
        // bind, so a reused row never keeps the previous item's color.
        if (item.getType() == 0) {
            helper.setTextColor(R.id.account_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green))
                    .setTextColor(R.id.quota_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green));
        } else {
            helper.setTextColor(R.id.account_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red))
                    .setTextColor(R.id.quota_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red));
        }

        // The quota is truncated toward zero to four decimal places, so 1.23456 shows as 1.2345.
        // toPlainString keeps it out of exponent notation.
        helper.setText(R.id.account_tv, item.getAccount())
              .setText(R.id.quota_tv, new BigDecimal(item.getQuota()).setScale(4, RoundingMode.DOWN).toPlainString());
    }
}
