/*
 * Links MeldavelFragment and MeldavelPresenter: showTokenMarkets starts the fetch,
 * returnErc20TokenBalance delivers the result.
 */
package com.melnetix.module.main.ui.fragment.meldavel;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

/**
 * Pairs the Meldavel wallet view with its presenter.
 */
public class MeldavelContract {

    public interface View2 extends BaseView {

        /**
         * Entries pair a balance with its token's position in the queried list; null is passed
         * when the combined fetch fails.
         */
        void returnErc20TokenBalance(List<BalanceAndIndex> balances);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void showTokenMarkets(List<TokenMarketBean> list);
    }
}
