/*
 * Pairs the Terra wallet page's view with its presenter: the presenter loads balances for a token
 * list, and the view receives the tokens with their balances filled in.
 */
package com.melnetix.module.main.ui.fragment.terra;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class Contract2 {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadBalances(List<TokenMarketBean> tokenMarket);

    }

    public interface View2 extends BaseView {

        void showBalances(List<TokenMarketBean> balances);

    }
}
