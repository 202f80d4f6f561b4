/*
 * Drives the Google authenticator screen: each method checks that nodeConfig is present and a view
 * is attached, then sends one request through nodeConfig. It parses the JSON string result and
 * reads its "success" flag, then calls back into the GoogleVerifyView. On success, the cached
 * user's Google auth status is changed and the user is stored back into nodeConfig. On API errors
 * the base subscriber runs first, then a toast.
 */
package com.melnetix.module.account.ui.activity.kyc

import android.content.Context
import android.text.TextUtils
import app.remote.api.WalletApi
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import com.melnetix.module.account.ui.activity.base.AccountPresenter
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.ProgressSubscriber
import javax.inject.Inject
import org.json.JSONObject

/**
 * <p>描述：谷歌绑定验证</p>
 */
class GoogleVerifyPresenterImpl<V : GoogleVerifyContract.GoogleVerifyView> @Inject
constructor(
        context: Context,
        walletApi: WalletApi,
        pluginProvider: PluginProvider

) : AccountPresenter<V>(context, walletApi, pluginProvider), GoogleVerifyContract.GoogleVerifyPresenter<V> {

    // Returns without any request or callback when nodeConfig is null or no view is attached.
    // Otherwise it reports the outcome through closeGoogleVerify(true or false).
    override fun unbindGoogleVerify() {
        if (nodeConfig == null) {
            return
        }

        if (!isViewAttached) {
            return
        }
        nodeConfig.unbindGoogleAuth()
                .compose(RxSchedulers.io_main())
                .compose(view.bindLifecycle())
                .subscribe(object : ProgressSubscriber<String>() {
                    override fun onNext(s: String?) {
                        val jsonObject = JSONObject(s)
                        val success = jsonObject.optBoolean("success")
                        if (success) {
                            val user = nodeConfig.user
                            val userData = user.userData
                            userData.setGoogleAuthStatus(true)
                            // The edited user is assigned back so that the change goes through the
                            // nodeConfig.user setter.
                            nodeConfig.user = user
                            view.closeGoogleVerify(true)
                        } else {
                            view.closeGoogleVerify(false)
                        }
                    }

                    override fun onApiError(exception: ApiException?) {
                        // The base subscriber's error handling runs first, and only then the toast
                        // is shown.
                        super.onApiError(exception)
                        handleErrorWithToast(exception)
                    }
                })
    }

    // One call serves two steps. A null or empty code asks for the authenticator secret, and a
    // non-empty code submits it for binding. For example, bindGoogleVerifyCode("") may lead to
    // returnGoogleSK, while bindGoogleVerifyCode("123456") leads to bindGoogleVerifyCodeSuccess.
    override fun bindGoogleVerifyCode(code: String?) {
        if (nodeConfig == null) {
            return
        }

        if (!isViewAttached) {
            return
        }

        nodeConfig.bindGoogleAuth(code)
                .compose(RxSchedulers.io_main())
                .compose(view.bindLifecycle())
                .subscribe(object : ProgressSubscriber<String>() {

                    override fun onNext(s: String?) {
                        val jsonObject = JSONObject(s)
                        val success = jsonObject.optBoolean("success")
                        if (success) {
                            // 没有验证码时请求的是密钥，有验证码时为绑定结果
                            if (TextUtils.isEmpty(code)) {
                                // The secret is passed on only when the response has a "data"
                                // object that contains "secret". Otherwise the secret request ends
                                // with no callback.
                                val data = jsonObject.optJSONObject("data")
                                if (data != null && data.has("secret")) {
                                    if (TextUtils.isEmpty(code)) {
                                        view.returnGoogleSK(data.optString("secret"))
                                    }
                                }
                            } else {

                                val user = nodeConfig.user
                                val userData = user.userData
                                userData.setGoogleAuthStatus(true)
                                nodeConfig.user = user
                                view.bindGoogleVerifyCodeSuccess(true)
                            }
                        } else {
                            // A failed secret request gets no bind callback. Every failure, with
                            // or without a code, reports the server's "message" through onError.
                            if (!TextUtils.isEmpty(code)) {
                                view.bindGoogleVerifyCodeSuccess(false)

                            }
                            view.onError(jsonObject.optString("message"))
                        }
                    }

                    override fun onApiError(exception: ApiException?) {
                        super.onApiError(exception)
                        handleErrorWithToast(exception)
                    }
                })
    }
}
