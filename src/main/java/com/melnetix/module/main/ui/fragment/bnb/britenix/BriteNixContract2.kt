/*
 * Defines the MVP contract for loading a page of trades for one trading pair, where the presenter
 * asks by offset and limit and the view receives the list together with a flag that says whether
 * to append it.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix

import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade

class BriteNixContract2 {

    /**
     * BriteNixTradePresenter implements this and reports offset > 0 as loadMore.
     */
    interface Presenter<V2 : View2> : MvpPresenter<V2> {

        /**
         * 获取Bnb交易信息
         *
         * @param symbol 交易对
         * offset 开始记录位置
         * limit  返回记录数
         */
        fun loadTrades(symbol: String, offset: Int, limit: Int)
    }

    /**
     * When loadMore is false, the list is the first page.
     */
    interface View2 : BaseView {

        /**
         * 返回交易记录
         *
         * @param tradeBeans
         */
        fun returnTradeListBean(tradeBeans: List<BriteNixTrade.TradeBean>, loadMore: Boolean)
    }


}
