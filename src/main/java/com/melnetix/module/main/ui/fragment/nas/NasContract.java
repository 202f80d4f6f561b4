/*
 * Contract between NasFragment and NasPresenter: the presenter takes a list of token rows and
 * fetches their balances, and the view receives those balances, each tagged with its row's index.
 */
package com.melnetix.module.main.ui.fragment.nas;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class NasContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void loadTokenMarkets(List<TokenMarketBean> tokenMarkets);
    }

    public interface View extends BaseView {
        void showBalances(List<BalanceAndIndex> balances);
    }
}
