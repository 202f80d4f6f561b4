/*
 * Drives the cloud-wallet withdrawal flow through nodeConfig. It requests a withdraw code, submits
 * the withdrawal and, when the server asks for face verification, stores the returned order number
 * so that submitFaceImage can send it with the face image. Because of this, withdraw must succeed
 * before submitFaceImage has an order number to send. withdraw and submitFaceImage parse the same
 * JSON shape. When "success" is true they read data.balance; otherwise data.errCode selects the
 * authenticator dialog or an error message. Results reach the view only through
 * WithdrawContract.View callbacks.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer

import android.content.Context
import android.text.TextUtils
import app.remote.api.WalletApi
import app.chain.error.ChainException
import app.rpc.api.ResponseCallback
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.HumanAliyunCheckParams
import com.melnetix.module.common.bean.HumanTencentCheckParams
import com.melnetix.module.common.bean.account.User
import com.melnetix.module.common.bean.cloud.CloudIsInternalAddress
import com.melnetix.module.common.bean.soltarix.GenerateCode
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.ProgressSubscriber
import org.json.JSONObject

import javax.inject.Inject

/**
 *@Description: WithdrawPresenter
 */
class WithdrawPresenter<V : WithdrawContract.View> @Inject constructor(context: Context,
                                                                       walletApi: WalletApi,
                                                                       pluginProvider: PluginProvider)
    : WalletPresenter<V>(context, walletApi, pluginProvider), WithdrawContract.Presenter<V> {


    // order number returned by a withdrawal that waits for face verification
    private var faceOrderNo = ""

    /**
     * Sends the face image together with faceOrderNo as stored by the last withdraw that returned
     * awaitFaceOrderNo.
     */
    fun submitFaceImage(faceImage: String) {
        nodeConfig!!.fetchBalance(faceOrderNo, faceImage)
                .compose(RxSchedulers.io())
                .compose(view.bindLifecycle())
                .subscribe(object : ProgressSubscriber<String>(context) {
                    override fun onError(e: ApiException?) {
                        handleErrorWithToast(e)
                    }

                    override fun onNext(result: String) {
                        // An empty response is ignored, so the view receives no callback.
                        if (!TextUtils.isEmpty(result)) {
                            val jsonObject = JSONObject(result)
                            // On success the balance is reported only if data holds a "balance"
                            // key; otherwise nothing reaches the view.
                            if (jsonObject.optBoolean("success")) {
                                val dataObject = jsonObject.optJSONObject("data")
                                if (dataObject.has("balance")) {
                                    val balance = dataObject.optString("balance")
                                    view.returnWithdrawTokenResult(balance)
                                }
                            } else {
                                val data = jsonObject.optJSONObject("data")
                                val errCode = data.optInt("errCode")
                                // For example {"success":false,"data":{"errCode":9037}} opens the
                                // authenticator dialog. Any other errCode shows the top-level
                                // "message" via view.onError.
                                if (9038 == errCode || 9037 == errCode) {
                                    view.showGoogleAutoDialog()
                                } else {
                                    view.onError(jsonObject.optString("message"))
                                }
                            }
                        }
                    }

                })
    }

    /**
     * Returns null when nodeConfig is missing or no view is attached; otherwise returns the
     * current user's data from nodeConfig.
     */
    override fun getUserData(): User.UserDataBean? {
        if (nodeConfig != null && isViewAttached) {
            val user = nodeConfig!!.user
            return user.userData
        }
        return null
    }

    /**
     * Reports the address check result straight to the view, or null when the callback's error
     * hook runs.
     */
    fun checkInternalAddress(symbol: String, address: String, chainType: String) {
        nodeConfig!!.checkCloudInternalAddress(symbol, address, chainType)
                .compose(RxSchedulers.io())
                .compose(view.bindLifecycle())
                .subscribe(newSubscriber(object : ResponseCallback<CloudIsInternalAddress?>() {
                    override fun onSubscribe(e: ChainException?) {
                        // The base callback handles the exception first, then the view is told
                        // there is no result.
                        super.onSubscribe(e)
                        view.returnIsInternalAddress(null)
                    }

                    override fun onNext(cloudIsInternalAddress: CloudIsInternalAddress?) {
                        view.returnIsInternalAddress(cloudIsInternalAddress)
                    }

                }))
    }

    override fun getDeviceId(): String {
        return nodeConfig!!.deviceId
    }

    fun getWallets(clazz: Class<out BaseWalletAbstract>): List<BaseWalletAbstract> {
        // Passes straight through to nodeConfig for the wallets of the given class.
        return nodeConfig!!.getWallets(clazz)
    }

    override fun generateWithdrawCode(mobile: String?, humenTencentCheckParams: HumanTencentCheckParams?, humenCheckParams: HumanAliyunCheckParams?, symbol: String, toAddress: String, memo: String?, amount: String) {
        if (isViewAttached && nodeConfig != null) {
            // Arguments are reordered for nodeConfig: amount goes before memo, and toAddress comes
            // last.
            nodeConfig!!.generateWithdrawCode(mobile, humenTencentCheckParams, humenCheckParams, symbol, amount, memo, toAddress)
                    .compose(view.bindLifecycle())
                    .subscribe(object : ProgressSubscriber<GenerateCode?>(context) {
                        // super.onError runs for every error before the code is checked. "8100"
                        // shows the photo step only when mobile is non-empty, and otherwise does
                        // nothing more. "8101" always shows the photo step. "8104" and "8105" open
                        // the two verify dialogs with context and mobile. Any other code is
                        // toasted.
                        override fun onError(e: ApiException) {
                            super.onError(e)
                            val errorCode = e.code
                            if ("8100" == errorCode) {
                                if (!TextUtils.isEmpty(mobile)) {
                                    view.showGeneratePhoto()
                                }
                            } else if ("8101" == errorCode) {
                                view.showGeneratePhoto()
                            } else if ("8104" == errorCode) {
                                view.showTencentVerifyDialog(context, mobile)
                            } else if ("8105" == errorCode) {
                                view.showAliyunVerifyDialog(context, mobile)
                            } else {
                                handleErrorWithToast(e)
                            }
                        }

                        // The GenerateCode content is not read; only the fact that a result
                        // arrived is reported.
                        override fun onNext(code: GenerateCode?) {
                            view.generateWithdrawCodeSuccess()
                        }
                    })
        }
    }

    override fun withdraw(symbol: String, amount: String, toAddress: String, pinCode: String, verifyCode: String?, googleAuthCode: String?, memo: String?) {
        if (nodeConfig != null && isViewAttached) {
            // nodeConfig takes pinCode second and toAddress before amount, which differs from this
            // method's parameter order.
            nodeConfig!!.withdraw(symbol, pinCode, toAddress, amount, memo, verifyCode, googleAuthCode)
                    .compose(view.bindLifecycle())
                    .compose(RxSchedulers.io())
                    .subscribe(object : ProgressSubscriber<String>(context) {
                        // Transport-level failures are only toasted; the view gets no result
                        // callback.
                        override fun onError(e: ApiException?) {
                            handleErrorWithToast(e)
                        }

                        override fun onNext(result: String) {
                            // Same response handling as submitFaceImage, plus the face-verification
                            // branch below.
                            if (!TextUtils.isEmpty(result)) {
                                val jsonObject = JSONObject(result)
                                if (jsonObject.optBoolean("success")) {
                                    val dataObject = jsonObject.optJSONObject("data")
                                    // "balance" is checked before "awaitFaceOrderNo", so a
                                    // response with both reports the balance and never starts face
                                    // verification. With neither key, nothing reaches the view.
                                    if (dataObject.has("balance")) {
                                        val balance = dataObject.optString("balance")
                                        view.returnWithdrawTokenResult(balance)
                                    } else if (dataObject.has("awaitFaceOrderNo")) {
                                        // Kept for submitFaceImage, which sends it back after face
                                        // verification; a later withdraw overwrites it.
                                        faceOrderNo = dataObject.optString("awaitFaceOrderNo")
                                        view.openFaceActivity()
                                    }
                                } else {
                                    val data = jsonObject.optJSONObject("data")
                                    val errCode = data.optInt("errCode")
                                    // Same errCode routing as in submitFaceImage.
                                    if (9038 == errCode || 9037 == errCode) {
                                        view.showGoogleAutoDialog()
                                    } else {
                                        view.onError(jsonObject.optString("message"))
                                    }
                                }
                            }
                        }

                    })
        }
    }
}
