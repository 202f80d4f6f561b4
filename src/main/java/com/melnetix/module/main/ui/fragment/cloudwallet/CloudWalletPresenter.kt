/*
 * Talks to the cloud wallet API for the PIN status and the token list. It parses each JSON reply
 * of the form success/data and passes the result to the view. Error code 8005, whether it comes in
 * the reply body or from an ApiException, replaces the stored user with a default User(). Only the
 * PIN query also shows the expired-user dialog. Other ApiExceptions go to handleError with false.
 */
package com.melnetix.module.main.ui.fragment.cloudwallet

import android.content.Context
import android.text.TextUtils
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import app.remote.api.WalletApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.account.User
import com.melnetix.module.common.bean.cloud.CloudTokenBean
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.BaseSubscriber
import org.json.JSONObject
import javax.inject.Inject

class CloudWalletPresenter<V : CloudWalletContract.View2> @Inject constructor(context: Context, walletApi: WalletApi, pluginProvider: PluginProvider) : WalletPresenter<V>(context, walletApi, pluginProvider), CloudWalletContract.Presenter<V> {

    internal var pageIndex = 0

    override fun queryPinedStatus() {

        if (dataManager == null || !isViewAttached) {
            return
        }

        // An empty or null reply string produces no view callback.
        dataManager.getPinStatus().compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle<String>())
                .subscribe(object : BaseSubscriber<String>() {
                    override fun onNext(s: String?) {
                        if (!TextUtils.isEmpty(s)) {
                            val jsonObject = JSONObject(s)
                            // On success, data.pin says whether a PIN is set.
                            if (jsonObject.optBoolean("success")) {
                                val pined = jsonObject.optJSONObject("data").optBoolean("pin")
                                view.returnPinedStatus(pined)
                            } else {
                                // A failure with any other errCode produces no view callback.
                                if (jsonObject.optJSONObject("data").optLong("errCode") == 8005L) {
                                    //token过期,重置为默认用户(登出)
                                    dataManager.setUser(User())
                                    view.showUserExpiredDialog()
                                }
                            }
                        }
                    }

                    override fun onApiError(ex: ApiException?) {
                        // The code here is compared as the string "8005", while the reply body
                        // gives it as a number.
                        if ("8005" == ex!!.code) {
                            //token过期,重置为默认用户(登出)
                            dataManager.setUser(User())
                            view.showUserExpiredDialog()
                        } else {
                            handleError(ex, false)
                        }
                    }
                })
    }

    /**
     * This reads dataManager directly without the null check the other methods make.
     */
    override val userData: User.UserDataBean
        get() = dataManager.user.userData

    override fun loadCloudTokens(token: String) {

        if (dataManager == null || !isViewAttached) {
            return
        }

        dataManager.getCloudTokenList(token)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle<String>())
                .subscribe(object : BaseSubscriber<String>() {
                    override fun onNext(s: String?) {
                        if (!TextUtils.isEmpty(s)) {
                            val jsonObject = JSONObject(s)
                            // data.list is turned back into a string so that Gson can parse it
                            // with a TypeToken as List<CloudTokenBean>.
                            if (jsonObject.optBoolean("success")) {
                                val tokenArray = jsonObject.optJSONObject("data").optJSONArray("list")
                                val json = tokenArray.toString()
                                val type = object : TypeToken<List<CloudTokenBean>>() {

                                }.type
                                val tokenList = Gson().fromJson<List<CloudTokenBean>>(json, type)
                                val list = ArrayList<CloudTokenBean>()
                                for (token in tokenList) {
                                    // Only tokens named exactly BTC, ETH, EOS or ATOM are kept, in
                                    // the order the server sent them. Any other name is dropped.
                                    if (token.name == "BTC" || token.name == "ETH" || token.name == "EOS" || token.name == "ATOM") {
                                        list.add(token)
                                    }
                                }
                                view.returnTokenList(list)
                            } else {
                                // The view always gets an empty list on failure, so an earlier
                                // token list is cleared.
                                view.returnTokenList(java.util.ArrayList())
                                val errcode = jsonObject.optJSONObject("data")?.optLong("errCode")
                                // Unlike queryPinedStatus, this resets the user but does not show
                                // the expired dialog. The safe call means a reply without data
                                // simply skips the reset.
                                if (errcode == 8005L) {
                                    dataManager.setUser(User())
                                }
                            }
                        }
                    }

                    override fun onApiError(e: ApiException?) {
                        view.returnTokenList(java.util.ArrayList())
                        // The empty list is sent before the error is handled, so the view is
                        // cleared in both branches.
                        if ("8005" == e!!.code) {
                            dataManager.setUser(User())
                        } else {
                            handleError(e, false)
                        }
                    }
                })
    }
}
