/*
 * Defines how the login history screen and its presenter talk to each other. The presenter loads
 * the entries, and the view receives them as a list.
 */
package com.melnetix.module.account.ui.activity.kyc.loghistory

import com.melnetix.module.account.ui.activity.base.AccountContract
import com.melnetix.module.common.base.MvpPresenter
import com.melnetix.module.common.bean.account.AccountLogHistoryBean

/**
 * <p>描述：用户登录日志Contract</p>
 */
class AccountLogHistoryContract {
    interface AccountLogHistoryView : AccountContract.View2 {
        /**
         * 返回用户登录日志数据
         * @param list 日志数据
         */
        fun returnAccountLogHistory(list: List<AccountLogHistoryBean>?)
    }

    /**
     * The presenter is typed by its view, so one implementation can work with any
     * AccountLogHistoryView.
     */
    interface AccountLogHistoryPresenter<V : AccountLogHistoryView> : MvpPresenter<V> {
        /**
         * 获取用户登录日志
         */
        fun loadAccountLogHistory()
    }
}
