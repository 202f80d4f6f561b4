/*
 * Binds each login history entry to one list row. It shows the time, area, IP and device name in
 * their TextViews.
 */
package com.melnetix.module.account.ui.adapter

import app.wallet.core.account.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnetix.module.common.bean.account.AccountLogHistoryBean

/**
 * <p>描述：用户登录日志</p>
 */
class AccountLogHistoryAdapter(layoutResId: Int, data: List<AccountLogHistoryBean>?) : BaseQuickAdapter<AccountLogHistoryBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Rows with a null holder or item are left unbound. The setText calls are chained because each
     * one returns the holder.
     */
    override fun convert(helper: BaseViewHolder?, item: AccountLogHistoryBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.account_log_time_tv, item.createDate)
                .setText(R.id.account_log_locate_tv, item.area)
                .setText(R.id.account_log_ipaddress_tv, item.ip)
                .setText(R.id.account_log_device_tv, item.deviceName)
    }

}
