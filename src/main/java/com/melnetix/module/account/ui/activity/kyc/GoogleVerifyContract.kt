package com.melnetix.module.account.ui.activity.kyc

import com.melnetix.module.account.ui.activity.base.AccountContract
import com.melnetix.module.common.base.MvpPresenter

/**
 * <p>描述：谷歌绑定验证</p>
 */
class GoogleVerifyContract {
    /**
     * View side of the Google authenticator flow; each callback reports the outcome of one server
     * request.
     */
    interface GoogleVerifyView : AccountContract.View2 {
        /**
         * 关闭谷歌验证
         * @param hasBind 关闭结果
         */
        fun closeGoogleVerify(hasBind: Boolean)

        /**
         * 谷歌验证码绑定结果
         * @param success 绑定结果
         */
        fun bindGoogleVerifyCodeSuccess(success: Boolean)

        /**
         * 返回密钥
         * @param sk 密钥
         */
        fun returnGoogleSK(sk: String)

    }

    /**
     * bindGoogleVerifyCode also fetches the secret: a null or empty code requests it, any other
     * code binds.
     */
    interface GoogleVerifyPresenter<V : GoogleVerifyView> : MvpPresenter<V> {

        /**
         * 解绑谷歌验证器
         */
        fun unbindGoogleVerify()

        /**
         * 绑定谷歌验证器
         * @param code 验证码
         */
        fun bindGoogleVerifyCode(code: String?)
    }
}
