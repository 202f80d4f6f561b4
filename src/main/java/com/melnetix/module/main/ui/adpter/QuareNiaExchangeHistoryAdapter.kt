/*
 * Binds each exchange order to a history row with a buy or sell label, its trading pair, time,
 * price, filled quantity and total. The trading_pair string is split on "/", with the first part
 * used as the base asset and the second as the quote asset, so each pair must contain a slash.
 */
package com.melnetix.module.main.ui.adpter

import app.resources.common.ui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder
import com.melnetix.module.common.utils.AssetNameUtils
import com.melnetix.module.common.utils.NumberFormatUtils
import java.math.BigInteger
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date

class QuareNiaExchangeHistoryAdapter(layoutResId: Int, data: MutableList<QuareNiaExchangeOrder.Order_Data>?): BaseQuickAdapter<QuareNiaExchangeOrder.Order_Data, BaseViewHolder>(layoutResId, data) {

    var userId : String? = null

    /**
     * 设置用户 ID
     * @param userId
     */
    fun setUserAddress(userId: String?) {
        this.userId = userId
    }

    override fun convert(holder: BaseViewHolder?, data: QuareNiaExchangeOrder.Order_Data?) {
        if (holder != null && data!= null) {
        // The filled quantity is stored in units of 10^-8. Dividing by a power of ten always
        // terminates, so this exact divide cannot throw. For example, deal_stock 150000000 and
        // price 0.5 give 1.5 × 0.5 = 0.750000 after truncating to six decimals.
        val amount = data.deal_stock.toBigDecimal().divide(BigInteger.TEN.pow(8).toBigDecimal()).multiply(data.price.toBigDecimal()).setScale(6, RoundingMode.DOWN)
            // Side 1 is labelled a buy and any other value a sell. The time field holds seconds
            // and is multiplied by 1000 to build the Date.
            holder.setText(R.id.bnb_exchange_his_title_tv, "${if (data.side == 1) {
                mContext.getString(R.string.mds_exchange_trade_buy)
            } else {
                mContext.getString(R.string.mds_exchange_trade_sell)
            }}  ${AssetNameUtils.format(data.trading_pair)}")
                .setText(R.id.bnb_exchange_his_time_tv, SimpleDateFormat("MM-dd HH:mm:ss").format(Date(data.time.toLong()*1000)))
                .setText(R.id.bnb_exchange_price_title_tv, String.format(mContext.getString(R.string.price_unit), data.trading_pair.split("/")[1]))
                .setText(R.id.bnb_exchange_price_tv, NumberFormatUtils.formatUpToSixDecimalsDouble(data.price.toDouble()))
                .setText(R.id.bnb_exchange_done_title_tv, String.format(mContext.getString(R.string.volume_parentheses), AssetNameUtils.format(data.trading_pair.split("/")[0])))
                .setText(R.id.bnb_exchange_done_tv, NumberFormatUtils.formatTwoDecimalsDouble(data.deal_stock.toBigDecimal().divide(BigInteger.TEN.pow(8).toBigDecimal()).toDouble()))
                .setText(R.id.bnb_exchange_amount_title_tv, String.format(mContext.getString(R.string.amount_unit), data.trading_pair.split("/")[1]))
                .setText(R.id.bnb_exchange_amount_tv, amount.toPlainString())
        }
    }
}
