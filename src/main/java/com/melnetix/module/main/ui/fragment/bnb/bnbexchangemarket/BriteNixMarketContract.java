/*
 * Declares the two-way contract of the market screen: the presenter loads K-lines and trade pages,
 * and the view receives them.
 */
package com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade;
import com.melnetix.module.common.bean.eos.market.KLineEntity;

import java.util.List;

public class BriteNixMarketContract {
    public interface BriteNixMarketView extends BaseView {
        void returnKLineList(List<KLineEntity> list);

        /**
         * When isUpPull is true, the market activity adds the trades as a further page; when it is
         * false, they replace the list.
         */
        void returnTradeList(List<BriteNixTrade.TradeBean> beans, boolean isUpPull);

    }
    public interface Presenter<V extends BriteNixMarketView> extends MvpPresenter<V> {
        /**
         * Loads K-line data for the symbol and interval.
         */
        void loadKLines(String klineSymbol, String koinType, int second);

        void loadTradeList( String symbol, int offset, int size);//获取成交记录

    }
}
