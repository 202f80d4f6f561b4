/*
 * Renders one cloud wallet transaction per row: an icon and action line chosen by the entry
 * direction, the amount with its token type, a shortened timestamp and a status label. Only an
 * entry equal to "in" takes the incoming branch, with the deposit icon and collection wording.
 * Every other entry value, including null, falls to the outgoing branch with the withdraw icon and
 * transfer wording.
 */
package com.melnetix.module.main.ui.adpter

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import app.resources.common.ui.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnetix.module.common.bean.cloud.CloudTransactionRecordListBean

class CloudTransactionAdapter(layoutResId: Int, data: MutableList<CloudTransactionRecordListBean.OrdersBean>?) : BaseQuickAdapter<CloudTransactionRecordListBean.OrdersBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CloudTransactionRecordListBean.OrdersBean?) {
        helper?.let {
            item?.let {
                val adapterIv = helper.getView<AppCompatImageView>(R.id.bill_buy_adapter_iv)
                if (TextUtils.equals(item.entry, "in")) {
                    Glide.with(mContext).load("").placeholder(R.drawable.ic_deposit).into(adapterIv)
                    // An empty title falls back to a localized default. A non-empty address is
                    // shortened to its first and last four characters joined by an ellipsis, so
                    // abcdefghij becomes abcd...ghij.
                    helper.setText(R.id.bill_buy_adapter_action_tv, "${if (!TextUtils.isEmpty(item.title)) item.title else mContext.getString(R.string.collection)} ${if (!TextUtils.isEmpty(item.address)) "${item.address.subSequence(0, 4)}...${item.address.subSequence(item.address.length - 4, item.address.length)}" else ""}")
                    // The collect_money format receives the amount first and the token type
                    // second, and the cost_money format below takes the same order.
                    helper.setText(R.id.bill_buy_adapter_amount_tv, String.format(mContext.getString(R.string.collect_money), item.amount, item.type))
                } else {
                    Glide.with(mContext).load("").placeholder(R.drawable.ic_withdraw).into(adapterIv)
                    helper.setText(R.id.bill_buy_adapter_action_tv, "${if (!TextUtils.isEmpty(item.title)) item.title else mContext.getString(R.string.transfer)} ${if (!TextUtils.isEmpty(item.address)) "${item.address.subSequence(0, 4)}...${item.address.subSequence(item.address.length - 4, item.address.length)}" else ""}")
                    helper.setText(R.id.bill_buy_adapter_amount_tv, String.format(mContext.getString(R.string.cost_money), item.amount, item.type))
                }
                // Drops the first five characters of createDate and shows the rest, so createDate
                // must be at least five characters long.
                helper.setText(R.id.bill_buy_adapter_time_tv, item.createDate.subSequence(5, item.createDate.length))

                // Status codes are compared as strings. Both "3" and "-1" map to completed, and
                // any unlisted value, including null, keeps this checking label.
                var status = R.string.candy_record_state_checking
                if ("1".equals(item.status)) {
                    status = R.string.candy_record_state_checked_success
                } else if ("2".equals(item.status)) {
                    status = R.string.candy_record_state_checked_fail
                } else if ("3".equals(item.status)) {
                    status = R.string.candy_record_state_completed
                } else if ("4".equals(item.status)) {
                    status = R.string.candy_record_state_refund
                } else if ("5".equals(item.status)) {
                    status = R.string.candy_record_state_airdrop
                } else if ("6".equals(item.status)) {
                    status = R.string.candy_record_state_progress
                } else if ("7".equals(item.status)) {
                    status = R.string.candy_record_state_failed
                } else if ("-1".equals(item.status)) {
                    status = R.string.candy_record_state_completed
                }
                helper.setText(R.id.bill_buy_adapter_status_tv, status)
            }
        }
    }
}
