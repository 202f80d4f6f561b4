/*
 * Fetches one page of trades through dataManager.getTrades. TradeJsonParser turns the response
 * string into BriteNixTrade, and the stream is bound to the view's lifecycle and scheduled by
 * RxSchedulers. The trade list then goes to the view, and a ProgressSubscriber built on the
 * context handles the subscription.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix

import android.content.Context
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import app.remote.api.WalletApi
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.ProgressSubscriber
import javax.inject.Inject

class BriteNixTradePresenter<V2 : BriteNixContract2.View2> @Inject constructor(context: Context, walletApi: WalletApi, pluginProvider: PluginProvider) : WalletPresenter<V2>(context, walletApi, pluginProvider), BriteNixContract2.Presenter<V2> {

    override fun loadTrades(symbol: String, offset: Int, limit: Int) {

        // Without an attached view or a dataManager, no request is made and the view gets no
        // callback.
        if (!isViewAttached || dataManager == null) {
            return
        }

        dataManager.getTrades(symbol, offset, limit).map(TradeJsonParser).compose(view.bindLifecycle<BriteNixTrade>()).compose(RxSchedulers.applySchedulers()).subscribe(object : ProgressSubscriber<BriteNixTrade>(context) {
            override fun onNext(t: BriteNixTrade?) {
                if (t != null && t.trade != null) {
                    // Offset 0 counts as a fresh load and any larger offset as load-more. A null
                    // response or a null trade list is dropped without notifying the view.
                    view.returnTradeListBean(t.trade, offset > 0)
                }
            }

            // The override is empty, so an API error sends nothing to the view from here.
            override fun onApiError(e: ApiException) {

            }
        })
    }
}
