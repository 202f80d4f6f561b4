/*
 * Defines the MVP contract for loading a pair's order records, paged by a loadMore flag rather
 * than an offset. The presenter keeps the paging position itself.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix

import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder

class QuareNiaContract {

    /**
     * QuareNiaExchangePresenter keeps a timestamp cursor between calls: a call with loadMore false
     * resets it, and a call with loadMore true reuses it.
     */
    interface Presenter<V2 : View2> : MvpPresenter<V2> {

        /**
         * 获取CoinEx交易信息
         *
         * @param symbol 交易对
         */
        fun loadOrders(symbol: String, loadMore: Boolean)
    }

    /**
     * Receives the whole order object, with its create, fill and cancel sections, plus the
     * loadMore flag it was requested with.
     */
    interface View2 : BaseView {

        /**
         * 返回交易记录
         *
         */
        fun returnTradeListBean(quareNiaExchangeOrder: QuareNiaExchangeOrder, loadMore: Boolean)
    }


}
