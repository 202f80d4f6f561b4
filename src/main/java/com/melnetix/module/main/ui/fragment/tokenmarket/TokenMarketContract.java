/*
 * Pairs a view that receives one token's market data through showToken with a presenter whose
 * loadPage fetches that data by type and address.
 */
package com.melnetix.module.main.ui.fragment.tokenmarket;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

public class TokenMarketContract {
    public interface TokenMarketView extends BaseView {
        void showToken(TokenMarketBean bean);
    }

    public interface TokenMarketPresenter<V extends TokenMarketView> extends MvpPresenter<V> {
         void loadPage(int type, String address);
     }
}
