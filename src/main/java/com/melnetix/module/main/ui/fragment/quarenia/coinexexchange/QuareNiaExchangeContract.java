/*
 * Pairs the callback interface of the exchange screen with its presenter type. View2 lists the
 * results a presenter can push to the screen: drop-down data, messages, market, depth, account,
 * order pages and ticker. Presenter adds no methods of its own and only ties a presenter to a
 * View2-bound view through MvpPresenter.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixDepth;
import com.melnetix.module.common.bean.bnb.britenix.BnbTransPair;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeTicker;
import com.melnetix.module.common.bean.position.drop.DropBean;

import java.util.List;
import java.util.Map;

/**
 * Groups the view and presenter interfaces for the QuareNia exchange screen.
 */
public class QuareNiaExchangeContract {

    public interface View2 extends BaseView {
        /**
         * Takes both the list of horizontal entries and a map keyed by those entries to their
         * DropBean lists.
         */
        void returnDropDownData(List<DropBean.HorizontalData> drops, Map<DropBean.HorizontalData, List<DropBean>> dropBeans);

        void showMessage(String message);

        void returnTokenMarket(TokenMarket tokenMarket);

        void returnAppLog(boolean isAppLogClick, AppLogParams appLogParams);

        void returnExchangeDepth(BriteNixDepth depth);

        void returnTransPairAccount(BnbTransPair bnbTransPair,QuareNiaAccount account);

        /**
         * The boolean travels with the order page so the receiver can decide how to place it.
         */
        void returnTradeListBean(QuareNiaExchangeOrder orderBean, boolean isLoadeMore);

        void returnTicker(QuareNiaExchangeTicker ticker);
    }

    /**
     * Declares no members; its generic bound only ensures the attached view implements View2.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
