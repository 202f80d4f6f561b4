/*
 * Loads the account's login history through nodeConfig and hands it to the view. The request is
 * made only when nodeConfig exists and a view is attached. Results arrive in onNext, where a
 * non-empty list goes to returnAccountLogHistory. API errors go to the base subscriber and then to
 * a toast.
 */
package com.melnetix.module.account.ui.activity.kyc.loghistory

import android.content.Context
import app.remote.api.WalletApi
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import com.melnetix.module.account.ui.activity.base.AccountPresenter
import com.melnetix.module.common.bean.account.AccountLogHistoryBean
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.ProgressSubscriber
import javax.inject.Inject

/**
 * <p>描述：用户登录日志</p>
 */
class AccountLogHistoryPresenterImpl<V : AccountLogHistoryContract.AccountLogHistoryView> @Inject
constructor(
        context: Context,
        walletApi: WalletApi,
        pluginProvider: PluginProvider

) : AccountPresenter<V>(context, walletApi, pluginProvider), AccountLogHistoryContract.AccountLogHistoryPresenter<V> {


    // If nodeConfig is null or no view is attached, this returns silently and makes no request.
    override fun loadAccountLogHistory() {
        if (nodeConfig == null) {
            return
        }

        if (!isViewAttached) {
            return
        }

        nodeConfig.getAccountLogHistory()
                .compose(RxSchedulers.io_main())
                .compose(view.bindLifecycle())
                .subscribe(object : ProgressSubscriber<List<AccountLogHistoryBean>?>(context) {
                    // An empty list is dropped, so the view is never handed zero entries from a
                    // finished request. Its existing content stays as it is.
                    override fun onNext(list: List<AccountLogHistoryBean>?) {

                        /**
                         * 屏蔽空数据
                         */
                        if (!list!!.isEmpty()) {
                            view.returnAccountLogHistory(list)
                        }

                    }

                    override fun onApiError(exception: ApiException?) {
                        super.onApiError(exception)
                        handleErrorWithToast(exception)
                    }
                })
        view.returnAccountLogHistory(null)
    }
}
