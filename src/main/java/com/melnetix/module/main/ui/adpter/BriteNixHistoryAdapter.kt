/*
 * Binds each trade record to one history row with a buy or sell label and asset pair, the trade
 * time, the price, the filled quantity and the total in the quote asset. Call setUserAddress
 * before rows are bound, because convert compares that ID with each trade's buyer to pick the
 * label. A later change affects only rows bound after it.
 */
package com.melnetix.module.main.ui.adpter

import android.text.TextUtils
import app.resources.common.ui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade
import com.melnetix.module.common.utils.AssetNameUtils
import com.melnetix.module.common.utils.NumberFormatUtils
import java.math.RoundingMode
import java.text.SimpleDateFormat

class BriteNixHistoryAdapter(layoutResId: Int, data: MutableList<BriteNixTrade.TradeBean>?): BaseQuickAdapter<BriteNixTrade.TradeBean, BaseViewHolder>(layoutResId, data) {

    /**
     * The ID compared with each trade's buyerId. It stays null until setUserAddress is called.
     */
    var userId : String? = null

    /**
     * 设置用户 ID
     * @param userId
     */
    fun setUserAddress(userId: String?) {
        this.userId = userId
    }

    override fun convert(holder: BaseViewHolder?, item: BriteNixTrade.TradeBean?) {
        if (holder != null && item!= null) {
            // The total is quantity times price, truncated to six decimals. For example, quantity
            // 2 and price 0.1234567 give 0.2469134, which is shown as 0.246913.
            val amount = item.quantity.toBigDecimal().multiply(item.price.toBigDecimal()).setScale(6, RoundingMode.DOWN)
            // TextUtils.equals treats two nulls as equal, so a null userId marks a trade as a buy
            // when its buyerId is also null. Any other mismatch is labelled a sell.
            holder.setText(R.id.bnb_exchange_his_title_tv, "${if (TextUtils.equals(userId, item.buyerId)) {
                mContext.getString(R.string.mds_exchange_trade_buy)
            } else {
                mContext.getString(R.string.mds_exchange_trade_sell)
            }}  ${AssetNameUtils.format(item.baseAsset)}/${AssetNameUtils.format(item.quoteAsset)}")
                    .setText(R.id.bnb_exchange_his_time_tv, SimpleDateFormat("MM-dd HH:mm:ss").format(item.time))
                    .setText(R.id.bnb_exchange_price_title_tv, String.format(mContext.getString(R.string.price_unit), item.quoteAsset))
                    .setText(R.id.bnb_exchange_price_tv, NumberFormatUtils.formatUpToSixDecimalsDouble(item.price.toDouble()))
                    .setText(R.id.bnb_exchange_done_title_tv, String.format(mContext.getString(R.string.volume_parentheses), AssetNameUtils.format(item.baseAsset)))
                    .setText(R.id.bnb_exchange_done_tv, NumberFormatUtils.formatTwoDecimalsDouble(item.quantity.toDouble()))
                    .setText(R.id.bnb_exchange_amount_title_tv, String.format(mContext.getString(R.string.amount_unit), item.quoteAsset))
                    .setText(R.id.bnb_exchange_amount_tv, amount.toPlainString())
        }
    }
}
