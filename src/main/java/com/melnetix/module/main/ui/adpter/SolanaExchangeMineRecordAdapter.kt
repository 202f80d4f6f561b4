/*
 * Binds one mine-record row per SolanaMineRecordBean for a BaseQuickAdapter list: the title is buy
 * or sell plus the formatted base/quote pair, and the price, filled quantity and total amount are
 * each shown under a label that names the matching asset.
 */
package com.melnetix.module.main.ui.adpter

import app.wallet.core.res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnetix.module.common.bean.solana.SolanaMineRecordBean
import com.melnetix.module.common.utils.AssetNameUtils
import com.melnetix.module.common.utils.NumberFormatUtils
import java.math.RoundingMode

class SolanaExchangeMineRecordAdapter(layoutResId: Int, data: MutableList<SolanaMineRecordBean>?) : BaseQuickAdapter<SolanaMineRecordBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds the value last passed to updateSymbolFilter; convert does not read it.
     */
    var symbolFilter: String? = null

    fun updateSymbolFilter(symbolFilter: String?) {
        this.symbolFilter = symbolFilter

    }

    /**
     * Returns without binding when the holder or the item is null, so that row keeps whatever it
     * showed before.
     */
    override fun convert(helper: BaseViewHolder?, item: SolanaMineRecordBean?) {
        if (helper == null || item == null) return
        // The total is quantity times price, cut to six decimals toward zero. For example, 1.5 ×
        // 0.3333333 = 0.49999995 becomes 0.499999 and is shown with toPlainString, so no exponent
        // appears.
        val amount = item.quantity.multiply(item.price).setScale(6, RoundingMode.DOWN)
        // The title reads like "Buy  BASE/QUOTE", with two spaces, and isBidSide chooses buy over
        // sell.
        val title = (if (item.eventFlags.isBidSide) mContext.getString(R.string.mds_exchange_trade_buy) else mContext.getString(R.string.mds_exchange_trade_sell)) + "  " + AssetNameUtils.format(item.baseSymbol) + "/" + AssetNameUtils.format(item.quoteSymbol)
        // setGone with false hides the time view. The price and amount labels use quoteSymbol as
        // it is, while the volume label uses the formatted baseSymbol.
        helper.setGone(R.id.bnb_exchange_his_time_tv, false)
                .setText(R.id.bnb_exchange_his_title_tv, title)
                .setText(R.id.bnb_exchange_price_title_tv, String.format(mContext.getString(R.string.price_unit), item.quoteSymbol))
                .setText(R.id.bnb_exchange_price_tv, NumberFormatUtils.formatUpToSixDecimalsDouble(item.price.toDouble()))
                .setText(R.id.bnb_exchange_done_title_tv, String.format(mContext.getString(R.string.volume_parentheses), AssetNameUtils.format(item.baseSymbol)))
                .setText(R.id.bnb_exchange_done_tv, NumberFormatUtils.formatTwoDecimalsDouble(item.quantity.toDouble()))
                .setText(R.id.bnb_exchange_amount_title_tv, String.format(mContext.getString(R.string.amount_unit), item.quoteSymbol))
                .setText(R.id.bnb_exchange_amount_tv, amount.toPlainString())
    }
}
