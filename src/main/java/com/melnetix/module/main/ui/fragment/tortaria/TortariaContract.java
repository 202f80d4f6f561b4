package com.melnetix.module.main.ui.fragment.tortaria;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

/**
 * Contract between the tortaria2 wallet view and its presenter, which fetches one token's market
 * data for the view.
 */
public class TortariaContract {

    public interface View2 extends BaseView {

        void updateToken(TokenMarketBean bean);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadTokenMarket(int id, String token);

    }

}
