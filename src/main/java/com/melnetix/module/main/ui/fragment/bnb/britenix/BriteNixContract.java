/*
 * Defines the contract between the exchange screen and its presenter: View2 lists the callbacks
 * that deliver market, depth, ticker, pair balance, order and transaction results, and Presenter
 * ties an MvpPresenter to any View2.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixDepth;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixOrder;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTicker;
import com.melnetix.module.common.bean.bnb.britenix.BnbTransPair;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.bean.position.drop.DropBean;

import java.util.List;
import java.util.Map;

public class BriteNixContract {

    public interface View2 extends BaseView {

        void showTokenMarket(TokenMarket tokenMarket);

        void showDepth(BriteNixDepth depth);

        void showTicker(BriteNixTicker ticker);

        void showTransPair(BnbTransPair transPair);

        /**
         * The list gives the tab order, and the map gives each tab's entries.
         */
        void showDropList(List<DropBean.HorizontalData> horizontalDataList, Map<DropBean.HorizontalData, List<DropBean>> dropBeanMap);

        void showOrders(List<BriteNixOrder.OrderBean> orderBeanList, boolean loadMoreEnd);

        /**
         * logParams is null whenever cancelMode is true.
         */
        void showBroadcastResult(boolean cancelMode, AppLogParams logParams);

        /**
         * tag is the value the caller passed when it asked for the struct to be built.
         */
        void returnZalraLixTxStruct(ZalraLixTxSign zalraLixTxSign, String tag);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
    }
}
