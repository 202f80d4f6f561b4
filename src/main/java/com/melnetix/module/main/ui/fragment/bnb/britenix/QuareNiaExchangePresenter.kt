/*
 * Loads a pair's order records page by page using a time cursor. Each response is parsed with
 * Gson, and every create, fill and cancel record gets a time copied from its section's timesid
 * list. The last fill record's time becomes the cursor for the next load-more call.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix

import android.content.Context
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import app.remote.api.WalletApi
import com.google.gson.Gson
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.http.subsciber.BaseSubscriber
import rx.functions.Func1
import java.util.Date
import javax.inject.Inject

class QuareNiaExchangePresenter<V2 : QuareNiaContract.View2> @Inject constructor(context: Context, walletApi: WalletApi, pluginProvider: PluginProvider) : WalletPresenter<V2>(context, walletApi, pluginProvider), QuareNiaContract.Presenter<V2> {

    /**
     * Must be set by a call with loadMore false before any loadMore call reads it.
     */
    lateinit private var timeStep: String

    /**
     * Rises by one on each request, so a response can tell whether it belongs to the newest
     * request.
     */
    private var requestSeq = 0

    override fun loadOrders(symbol: String, loadMore: Boolean) {


        if (!loadMore) {
            // A fresh load starts from the current time in whole seconds since the epoch. This
            // reset happens even when the view check below then returns early.
            timeStep = (Date().time / 1000).toString()
        }

        if (!isViewAttached || dataManager == null) {
            return
        }


        // seq is captured per request, and nextStep is written by the map step and read in onNext.
        val seq = ++requestSeq
        var nextStep: String? = null
        dataManager.getQuareNiaOrders(symbol, timeStep).map(object : Func1<String, QuareNiaExchangeOrder> {
            override fun call(json: String?): QuareNiaExchangeOrder {
                val quareNiaExchangeOrder = Gson().fromJson(json, QuareNiaExchangeOrder::class.java)
                val create_order_info = quareNiaExchangeOrder.create_order_info
                val fill_order_info = quareNiaExchangeOrder.fill_order_info
                val cancel_order_info = quareNiaExchangeOrder.cancel_order_info
                // 依次取 timesid 的第 0、2、4… 项作为各条记录的时间
                var createTimeIndex = -2
                for (i in 0..(create_order_info.data.size - 1)) {
                    createTimeIndex += 2
                    create_order_info.data[i].time = create_order_info.timesid[createTimeIndex] as String
                }
                var fillTimeIndex = -2
                for (i in 0..(fill_order_info.data.size - 1)) {
                    fillTimeIndex += 2
                    fill_order_info.data[i].time = fill_order_info.timesid[fillTimeIndex] as String
                    // With three fill records, nextStep becomes timesid[4]. With no fill records,
                    // nextStep stays null and the cursor is left unchanged.
                    if (i == fill_order_info.data.size - 1) {
                        nextStep = fill_order_info.timesid[fillTimeIndex] as String
                    }
                }
                var cancelTimeIndex = -2
                for (i in 0..(cancel_order_info.data.size - 1)) {
                    cancelTimeIndex += 2
                    cancel_order_info.data[i].time = cancel_order_info.timesid[cancelTimeIndex] as String
                }
                return quareNiaExchangeOrder
            }
        }).compose(view.bindLifecycle<QuareNiaExchangeOrder>()).compose(RxSchedulers.applySchedulers()).subscribe(object : BaseSubscriber<QuareNiaExchangeOrder>() {
            override fun onNext(quareNiaExchangeOrder: QuareNiaExchangeOrder) {
                // Only the newest request moves the cursor, so an older response that arrives late
                // cannot move it back.
                if (seq == requestSeq) {
                    nextStep?.let { timeStep = it }
                }
                // Every response reaches the view, even one from an older request.
                view.returnTradeListBean(quareNiaExchangeOrder, loadMore)

            }

            override fun onApiError(e: ApiException) {

            }
        })

    }
}
