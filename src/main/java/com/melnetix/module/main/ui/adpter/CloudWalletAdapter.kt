/*
 * Binds each cloud token to a wallet row showing its name, icon, balance, unit price and total
 * value in a display currency. convert scales the raw integer balance down by the token's decimals
 * and multiplies it by the price. It then formats both values with the monetary unit set through
 * setMonetaryUnit, or with yuan at two decimals when no unit is set. setHideBalance masks the
 * balance and total with asterisks. Neither setter refreshes the list, so their values appear only
 * on rows bound afterwards.
 */
package com.melnetix.module.main.ui.adpter

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import app.resources.common.ui.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnetix.module.common.bean.cloud.CloudTokenBean
import com.melnetix.module.common.bean.configs.MonetaryUnitBean
import com.melnetix.module.common.utils.NumberFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode

class CloudWalletAdapter(layoutResId: Int, data: MutableList<CloudTokenBean>?) : BaseQuickAdapter<CloudTokenBean, BaseViewHolder>(layoutResId, data) {

    /**
     * The display currency. Its type picks where the symbol goes, unit is the symbol, and point is
     * the decimal scale for price and total.
     */
    private var monetaryUnit: MonetaryUnitBean? = null
    private var mIsHideBalance: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: CloudTokenBean?) {
        if (null != helper && null != item) {
            helper.setText(R.id.wallet_coin_item_name_tv, item.name)
            // The raw balance is divided by 10^decimal, kept at that many places and truncated.
            // For example, balance 123456789 with decimal 6 gives 123.456789.
            val balance = item.balance.toBigDecimal().divide(BigDecimal(Math.pow(10.0, item.decimal.toDouble())), item.decimal.toInt(), RoundingMode.DOWN)
            // An empty price is overwritten with "0" on the bound item itself, so the parsing and
            // multiplication below always get a number.
            if (TextUtils.isEmpty(item.price)) {
                item.price = "0"
            }
            val total = item.price.toBigDecimal().multiply(balance)
            if (mIsHideBalance) {
                helper.setText(R.id.wallet_coin_item_amount_tv, "* * * * * *")
            } else {
                helper.setText(R.id.wallet_coin_item_amount_tv, NumberFormatUtils.formatFourDecimalsTruncated(balance))
            }

            val walletCoinItemIvImageView = helper.getView<AppCompatImageView>(R.id.wallet_coin_item_icon_iv)
            if (walletCoinItemIvImageView != null && !TextUtils.isEmpty(item.icon)) {
                Glide.with(mContext).load(item.icon).into(walletCoinItemIvImageView)
            }

            if (monetaryUnit != null) {
                // Type 0 puts the unit before the number. Any other type puts it after the number,
                // separated by a space.
                if (monetaryUnit!!.type == 0) {
                    helper.setText(R.id.wallet_coin_item_price_tv, monetaryUnit!!.unit + NumberFormatUtils.formatWithScale(item.price.toBigDecimal(), monetaryUnit!!.point))
                    if (mIsHideBalance) {
                        helper.setText(R.id.wallet_coin_item_totalMoney_tv, "* * * * * *")
                    } else {
                        helper.setText(R.id.wallet_coin_item_totalMoney_tv, String.format(mContext.getString(R.string.show_unit), monetaryUnit!!.unit, NumberFormatUtils.formatWithScale(total, monetaryUnit!!.point)))
                    }
                } else {
                    helper.setText(R.id.wallet_coin_item_price_tv, String.format("%s %s", NumberFormatUtils.formatWithScale(item.price.toBigDecimal(), monetaryUnit!!.point), monetaryUnit!!.unit))
                    if (mIsHideBalance) {
                        helper.setText(R.id.wallet_coin_item_totalMoney_tv, "* * * * * *")
                    } else {
                        helper.setText(R.id.wallet_coin_item_totalMoney_tv, String.format(mContext.getString(R.string.show_unit), NumberFormatUtils.formatWithScale(total, monetaryUnit!!.point), String.format(" %s", monetaryUnit!!.unit)))
                    }
                }
            } else {
                helper.setText(R.id.wallet_coin_item_price_tv, String.format("¥%s", NumberFormatUtils.formatWithScale(item.price.toBigDecimal(), 2)))
                helper.setText(R.id.wallet_coin_item_totalMoney_tv, String.format("≈ ¥%s", NumberFormatUtils.formatWithScale(total, 2)))
            }
        }
    }

    fun setMonetaryUnit(monetaryUnit: MonetaryUnitBean) {
        this.monetaryUnit = monetaryUnit
    }

    fun setHideBalance(balance: Boolean) {
        mIsHideBalance = balance
    }
}
