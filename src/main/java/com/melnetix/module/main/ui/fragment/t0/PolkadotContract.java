/*
 * Pairs the Polkadot wallet view, which receives one token's fetched metadata through updateToken,
 * with a presenter that loads a token by chain number and symbol.
 */
package com.melnetix.module.main.ui.fragment.t0;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class PolkadotContract {

    public interface View2 extends BaseView {
        void updateToken(TokenMarketBean token);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadToken(int chain, String symbol);
    }
}
