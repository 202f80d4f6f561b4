/*
 * Declares the paired view and presenter interfaces for the market screen. The presenter's three
 * load calls fetch price candles, chart candles and trade pages. Each answers through the matching
 * view callback, and the trade page callback is also told whether it extends the list.
 */
package com.melnetix.module.eos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.KLineEntity;

import java.util.List;

public class EosRamContract {
    public interface View2 extends BaseView {

        void returnTradePrice(List<KLineEntity> kLineEntities);

        void returnEosMarkeKline(List<KLineEntity> kLineEntities);

        void returnEosMarketPair(EosMarketPair.DataBean dataBean, boolean isLoadMore);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadTradePrice(String pair);

        void loadKline(boolean showPro,String pair, long datas);

        void loadRecentTrades(boolean isLoadMore, String pair, int pageIndex, String tokenFrom, String tokenTo);
    }
}
