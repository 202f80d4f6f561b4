/*
 * Runs the account PIN flows: set, check, change and status query. Each one calls an observable
 * from nodeConfig and moves it through io_main. Every reply except changePin's is a JSON string
 * with a "success" flag plus "message" or "data", and the presenter turns it into view callbacks.
 * setPin and checkPin report success through the same returnSetPinSuccees callback. Error code
 * 8005, found either in the body or on the ApiException, replaces nodeConfig's user with a fresh
 * User and shows the expiry dialog.
 */
package app.setpin

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.account.User
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.BaseSubscriber
import com.melnetix.module.common.http.subsciber.ProgressSubscriber
import com.melnetix.module.main.ui.activity.cloudwallet.setpin.SetPinContract
import org.json.JSONObject
import app.remote.api.WalletApi
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import javax.inject.Inject

class SetPinPresenter<V : SetPinContract.View2> @Inject constructor(
        context: Context,
        api: WalletApi,
        plugin: PluginProvider
) : WalletPresenter<V>(context, api, plugin), SetPinContract.Presenter<V> {


    /**
     * Skipped when nodeConfig is null or the view is detached. A null pinConfirm is passed through
     * as it is.
     */
    override fun setPin(pin: String, pinConfirm: String?) {
        if(nodeConfig!=null && isViewAttached) {
            nodeConfig.setPin(pin,pinConfirm)
                .compose(RxSchedulers.io_main())
                .subscribe(object : ProgressSubscriber<String>(context){
                    override fun onNext(t: String) {
                        // The reply must be JSON, or JSONObject throws. optBoolean reads a missing
                        // "success" as false, and optString returns "" when there is no message.
                        val wrapper = JSONObject(t)
                        if (wrapper.optBoolean("success")){
                            view.returnSetPinSuccees()
                        }else{
                            view.onError(wrapper.optString("message"))
                        }
                    }

                    override fun onError(ex: ApiException?) {
                        super.onError(ex)
                        handleErrorWithToast(ex)
                    }

                })
        }
    }

    /**
     * A passing check triggers the same returnSetPinSuccees callback as a successful setPin, so
     * the view cannot tell the two apart.
     */
    override fun checkPin(pin: String) {
        if(nodeConfig!=null && isViewAttached) {
            nodeConfig.checkPin(pin)
                    .compose(RxSchedulers.io_main())
                    .subscribe(object : ProgressSubscriber<String>(context){
                        override fun onNext(t: String) {
                            val wrapper = JSONObject(t)
                            if (wrapper.optBoolean("success")){
                                view.returnSetPinSuccees()
                            }else{
                                view.onError(wrapper.optString("message"))
                            }
                        }

                        override fun onError(ex: ApiException?) {
                            super.onError(ex)
                            handleErrorWithToast(ex)
                        }

                    })
        }
    }




    /**
     * Unlike the other flows, this one does not check nodeConfig or whether the view is attached,
     * and it uses a ProgressSubscriber without a context. The reply is Void, so any onNext counts
     * as success.
     */
    override fun changePin(oldPin: String?, newPin: String?) {
        nodeConfig.changePin(oldPin,newPin)
                .compose<Void>(view.bindLifecycle<Void>())
                .compose(RxSchedulers.io_main())
                .subscribe(object : ProgressSubscriber<Void>() {
                    override fun onNext(aVoid: Void?) {
                        // NEW_TASK together with CLEAR_TOP brings back an existing
                        // account-password screen and closes the activities above it, instead of
                        // stacking a new one.
                        ARouter.getInstance().build("/account/accountPassword").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                    }

                    override fun onError(ex: ApiException?) {
                        super.onError(ex)
                        handleErrorWithToast(ex)
                    }
                })
    }


    /**
     * Uses BaseSubscriber rather than ProgressSubscriber, so the status query runs without a
     * progress dialog.
     */
    override fun queryPinStatus() {
        if(nodeConfig!=null&&isViewAttached) {
            nodeConfig.pinStatus
                    .compose(RxSchedulers.io_main())
                    .compose<String>(view.bindLifecycle<String>())
                    .subscribe(object : BaseSubscriber<String>() {
                        override fun onNext(content: String?) {
                            // A null or empty body is ignored, and the view gets no callback at
                            // all.
                            if(TextUtils.isEmpty(content)){
                                return
                            }
                            val data = JSONObject(content)
                            if(data.optBoolean("success")){
                                // The status is the boolean "pin" inside the "data" object. A
                                // missing "pin" is reported as false.
                                val innerData = data.optJSONObject("data")
                                val pined = innerData.optBoolean("pin")
                                view.returnPinedStatus(pined)
                            } else {
                                // Only errCode 8005 is handled on this branch. Any other
                                // unsuccessful reply gives the view no callback.
                                val innerData = data.optJSONObject("data")
                                // 8005: the user's session has expired
                                if(innerData.optLong("errCode")==8005L) {
                                    // The user held by nodeConfig is replaced with an empty User
                                    // before the dialog is shown.
                                    nodeConfig.user = User()
                                    view.showUserExpiredDialog()
                                }
                            }
                        }

                        override fun onError(ex: ApiException?) {
                            // An ApiException whose code is the string "8005" is treated like the
                            // body's errCode 8005. Other errors go to handleError with false, and
                            // super.onError is not called here.
                            if(ex!!.code == "8005") {
                                nodeConfig.user = User()
                                view.showUserExpiredDialog()
                            } else {
                                handleError(ex, false)
                            }
                        }
                    })
        }
    }



}
