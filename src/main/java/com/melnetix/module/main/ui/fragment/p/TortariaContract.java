/*
 * Pairs a view that receives token rows with balances filled in and a presenter interface that
 * adds nothing to MvpPresenter.
 */
package com.melnetix.module.main.ui.fragment.p;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TortariaContract {

    public interface View2 extends BaseView {
        void showTokenMarkets(List<TokenMarketBean> tokenMarkets);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
