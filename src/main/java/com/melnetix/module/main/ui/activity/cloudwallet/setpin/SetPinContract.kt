/*
 * Declares the PIN screen contract. The presenter sets, changes, checks and queries the PIN, and
 * the view receives set success, the pinned status, or a prompt that the user has expired.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.setpin

import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter

/**
 *@Description: SetPinContract
 */
class SetPinContract {

    interface View2 : BaseView {
        fun returnSetPinSuccees()

        fun returnPinedStatus(isPined: Boolean)
        fun showUserExpiredDialog()
    }

    interface Presenter<V : View2> : MvpPresenter<V> {
        fun setPin(pin: String, application: String?)

        fun changePin(pin: String?, application: String?)

        fun queryPinStatus()

        fun checkPin(pin: String)
    }

}
