/*
 * Pairs the market screen with its presenter: the presenter loads candles and trades for a symbol,
 * and the view receives candles, the one-day total and trade pages through its return callbacks.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeMarketDeal;
import com.melnetix.module.common.bean.eos.market.KLineEntity;

import java.util.List;

public class QuareNiaExchangeMarketContract {

    public interface View2 extends BaseView {
        void returnKLineList(List<KLineEntity> data);

        void returnOneDayTotal(String total);

        void returnTradeList(QuareNiaExchangeMarketDeal o, boolean isLoadMore);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadKLines(String symbol, String interval, int peroid);

        void loadTrades(String symbol, boolean isLoadMore);
    }

}
