/*
 * Loads one page of cloud transaction records for an address and symbol from nodeConfig, then
 * hands the result back to the view with the same page and isLoadMore it was asked for. A failed
 * request reaches the view as null. The request runs through RxSchedulers.io and is bound to the
 * view's lifecycle.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudbill

import android.content.Context
import app.remote.api.WalletApi
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.cloud.CloudTransactionRecordListBean
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.BaseSubscriber

import javax.inject.Inject

/**
 *@Description: TransactionRecordPresenter
 */
class TransactionRecordPresenter<V : TransactionRecordContract.View2> @Inject constructor(context: Context,
                                                                                         walletApi: WalletApi,
                                                                                         pluginProvider: PluginProvider)
    : WalletPresenter<V>(context, walletApi, pluginProvider), TransactionRecordContract.Presenter<V> {


    override fun loadTransactionRecords(address: String?, symbol: String?, page: Int, size: Int, isLoadMore: Boolean) {
        // If nodeConfig is null or no view is attached, no request starts and the view gets no
        // callback at all for this page.
        if (nodeConfig != null && isViewAttached) {
            nodeConfig!!.getCloudTransactionRecords(address, symbol, page, size)
                    .compose(RxSchedulers.io())
                    .compose(view.bindLifecycle())
                    .subscribe(object : BaseSubscriber<CloudTransactionRecordListBean>() {
                        override fun onNext(bean: CloudTransactionRecordListBean?) {
                            // A null record reaches the view as null, like a failed request, so
                            // the view can restore its footer.
                            view.returnTransactionRecord(bean, page, isLoadMore)
                        }

                        override fun onError(e: ApiException?) {
                            // The toast comes first. The view is checked again because it may have
                            // detached while the request ran. If it is still attached, it then
                            // receives null for this page.
                            handleErrorWithToast(e)
                            if (isViewAttached) {
                                view.returnTransactionRecord(null, page, isLoadMore)
                            }
                        }
                    })
        }
    }
}
