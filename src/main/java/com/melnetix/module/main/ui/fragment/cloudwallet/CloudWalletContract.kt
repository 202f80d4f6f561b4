/*
 * Defines the MVP contract for the cloud wallet screen: checking whether a PIN is set, reading the
 * current user's data, loading the cloud token list, and telling the view when the login has
 * expired.
 */
package com.melnetix.module.main.ui.fragment.cloudwallet

import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter
import com.melnetix.module.common.bean.account.User
import com.melnetix.module.common.bean.cloud.CloudTokenBean

class CloudWalletContract {

    interface Presenter<V : View2> : MvpPresenter<V> {

        fun queryPinedStatus()

        /**
         * CloudWalletPresenter reads this from dataManager.user.
         */
        val userData: User.UserDataBean

        fun loadCloudTokens(token: String)

    }

    interface View2 : BaseView {

        fun returnTokenList(tokenList: List<CloudTokenBean>)

        fun returnPinedStatus(pined: Boolean)

        fun showUserExpiredDialog()
    }
}
