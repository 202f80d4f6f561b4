/*
 * Multi-type list adapter for recent RAM trades. Item type 1 uses a header layout, while types 0
 * and 2 share the trade row layout. The two row types differ only in the first column, which shows
 * the account for type 2 and a relative time for type 0. Trade type 0 shows the trade_buy string
 * in green, and any other value shows trade_sell in red.
 */
package com.melnetix.module.eos.activity.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.wallet.core.eos.R;

public class EosRamRecentAdapter extends BaseMultiItemQuickAdapter<EosMarketPair.DataBean.RecentBean, BaseViewHolder> {

    public EosRamRecentAdapter(List<EosMarketPair.DataBean.RecentBean> data) {
        super(data);
        // Types 0 and 2 share eos_item_ramrecent, so both cases below fill the same four view IDs.
        addItemType(1, R.layout.eos_item_recent_header1);
        addItemType(0, R.layout.eos_item_ramrecent);
        addItemType(2, R.layout.eos_item_ramrecent);

    }

    @Override
    protected void convert(BaseViewHolder helper, EosMarketPair.DataBean.RecentBean item) {
        // getItemType() chooses the row kind here, and getType() inside the cases chooses buy or
        // sell. An item type other than 0, 1 or 2 matches no case and gets no new text.
        switch (item.getItemType()) {
            // row showing the account
            case 2:
                // The amount is truncated toward zero to four places, so 0.123456 shows as 0.1234.
                helper.setText(R.id.item_recent_account_tv, item.getAccount())
                      .setText(R.id.item_recent_action_tv, item.getType() == 0 ? mContext.getString(R.string.mds_exchange_trade_buy) : mContext.getString(R.string.mds_exchange_trade_sell))
                      .setTextColor(R.id.item_recent_action_tv, item.getType() == 0 ? ContextCompat.getColor(mContext, R.color.primary_colors_green) : ContextCompat.getColor(mContext, R.color.primary_colors_red))
                      .setText(R.id.item_recent_price_tv, item.getPrice())
                      .setText(R.id.item_recent_amount_tv, new BigDecimal(item.getQuota()).setScale(4, RoundingMode.DOWN).toPlainString());
                break;
            // row showing the time
            case 0:
                // The time field is turned into relative text here, while the header case shows
                // the same field as it is.
                helper.setText(R.id.item_recent_account_tv, TimeUtils.getRelativeTimeFromSeconds(mContext, item.getTime()))
                      .setText(R.id.item_recent_action_tv, item.getType() == 0 ? mContext.getString(R.string.mds_exchange_trade_buy) : mContext.getString(R.string.mds_exchange_trade_sell))
                      .setTextColor(R.id.item_recent_action_tv, item.getType() == 0 ? ContextCompat.getColor(mContext, R.color.primary_colors_green) : ContextCompat.getColor(mContext, R.color.primary_colors_red))
                      .setText(R.id.item_recent_price_tv, item.getPrice())
                      .setText(R.id.item_recent_amount_tv, new BigDecimal(item.getQuota()).setScale(4, RoundingMode.DOWN).toPlainString());
                break;
            // header row
            case 1:
                // Header rows reuse the trade fields as column titles: price holds the price
                // title, account holds the amount title, and time holds the header text.
                helper.setText(R.id.eos_price_title_tv, item.getPrice())
                      .setText(R.id.eos_amount_title_tv, item.getAccount())
                      .setText(R.id.item_recent_header1_tv, item.getTime());
                break;
        }
    }
}
