/*
 * Shows a mixed list of trade entries with three view types. Type 1 is a header row, and types 0
 * and 2 share one row layout. Type 2 puts the account in the first column, while type 0 puts a
 * relative date from the item's time there. Both row types show buy or sell in green or red, the
 * price, and the quota truncated to four places.
 */
package com.melnetix.module.main.ui.adpter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

import app.wallet.core.res.R;

public class EosRamRecentAdapter extends BaseMultiItemQuickAdapter<EosMarketPair.DataBean.RecentBean,BaseViewHolder> {
    public EosRamRecentAdapter(List<EosMarketPair.DataBean.RecentBean> data) {
        super(data);
        // Each item's getItemType() picks its layout from these registrations, and convert
        // switches on the same values.
        addItemType(1, R.layout.eos_item_recent_header1);
        addItemType(0, R.layout.eos_item_ramrecent);
        addItemType(2, R.layout.eos_item_ramrecent);
    }

    @Override
    protected void convert(BaseViewHolder helper, EosMarketPair.DataBean.RecentBean item) {
        switch (item.getItemType()){
            case 2:
                // Type 0 means buy and is shown in green; any other type is labelled sell in red.
                helper.setText(R.id.item_recent_account_tv,item.getAccount())
                        .setText(R.id.item_recent_action_tv,item.getType()== 0 ?mContext.getString(R.string.mds_exchange_trade_buy) : mContext.getString(R.string.mds_exchange_trade_sell))
                        .setTextColor(R.id.item_recent_action_tv,ContextCompat.getColor(mContext,item.getType()==0 ? R.color.primary_colors_green : R.color.primary_colors_red))
                        .setText(R.id.item_recent_price_tv,item.getPrice());
                // The amount is written only for a non-empty quota, so 2.71828 shows as 2.7182.
                // When the quota is empty the amount view is left as it was.
                if (!TextUtils.isEmpty(item.getQuota())){
                    helper.setText(R.id.item_recent_amount_tv,new BigDecimal(item.getQuota()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString());
                }
                break;
            case 1:
                // The header row reuses the price, account and time fields as its two column
                // titles and its caption text.
                helper.setText(R.id.eos_price_title_tv,item.getPrice())
                        .setText(R.id.eos_amount_title_tv,item.getAccount())
                        .setText(R.id.item_recent_header1_tv,item.getTime());
                break;
            case 0:
                // Same as type 2, except that the first column shows the item's time as a relative
                // month-day string from TimeUtils.
                helper.setText(R.id.item_recent_account_tv, TimeUtils.getRelativeTimeMonthDay(mContext,item.getTime()))
                        .setText(R.id.item_recent_action_tv,item.getType()== 0 ? mContext.getString(R.string.mds_exchange_trade_buy): mContext.getString( R.string.mds_exchange_trade_sell ))
                        .setTextColor(R.id.item_recent_action_tv,ContextCompat.getColor(mContext,item.getType() == 0 ? R.color.primary_colors_green : R.color.primary_colors_red))
                        .setText(R.id.item_recent_price_tv,item.getPrice());
                if (!TextUtils.isEmpty(item.getQuota())){
                    helper.setText(R.id.item_recent_amount_tv,new BigDecimal(item.getQuota()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString());
                }
                break;
            // Any other item type leaves the row's views unchanged.
            default:
                break;
        }
    }
}
