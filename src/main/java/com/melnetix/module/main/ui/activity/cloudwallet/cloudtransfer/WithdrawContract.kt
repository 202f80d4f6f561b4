/*
 * Declares the withdrawal screen contract. The presenter requests a withdraw code, submits the
 * withdrawal, and exposes user data and the device id. It drives the View through its callbacks:
 * the internal-address result, the withdrawal result, and a switch to the photo, authenticator,
 * face or verification-dialog step.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer

import android.content.Context
import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter
import com.melnetix.module.common.bean.HumanAliyunCheckParams
import com.melnetix.module.common.bean.HumanTencentCheckParams
import com.melnetix.module.common.bean.account.User
import com.melnetix.module.common.bean.cloud.CloudIsInternalAddress

/**
 *@Description: WithdrawContract
 */
class WithdrawContract {

    interface View : BaseView {
        /**
         * WithdrawPresenter passes null here when its address-check callback reports an error.
         */
        fun returnIsInternalAddress(cloudIsInternalAddress: CloudIsInternalAddress?)

        /**
         * WithdrawPresenter passes the "balance" string read from the response's data object.
         */
        fun returnWithdrawTokenResult(result: String?)

        fun showGeneratePhoto()

        fun showGoogleAutoDialog()

        fun openFaceActivity()

        fun generateWithdrawCodeSuccess()

        fun showTencentVerifyDialog(context: Context, mobile: String?)
        fun showAliyunVerifyDialog(context: Context, mobile: String?)
    }

    interface Presenter<V : View> : MvpPresenter<V> {

        /**
         * The presenter maps error codes from this request to showGeneratePhoto or the two verify
         * dialogs, and calls generateWithdrawCodeSuccess on a result.
         */
        fun generateWithdrawCode(mobile: String?, humenTencentCheckParams: HumanTencentCheckParams?, humenCheckParams: HumanAliyunCheckParams?, symbol: String, toAddress: String, memo: String?, amount: String)
        fun withdraw(symbol: String, amount: String, toAddress: String, pinCode: String, verifyCode: String?, googleAuthCode: String?, memo: String?)

        fun getUserData(): User.UserDataBean?

        fun getDeviceId(): String
    }

}
