/*
 * Declares the BNB wallet tab's MVP pair: the presenter's showTokenMarkets fills in balances, then
 * calls the view's showTokenMarkets to price and display them.
 */
package com.melnetix.module.main.ui.fragment.bnb;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class BnbContract {

    public interface View2 extends BaseView {

        void showTokenMarkets(List<TokenMarketBean> list);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void showTokenMarkets(List<TokenMarketBean> list);
    }
}
