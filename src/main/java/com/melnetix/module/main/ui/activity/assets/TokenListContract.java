/*
 * MVP contract for the token list screen. The presenter loads candidate tokens for a given type,
 * saves list order, and adds or deletes single entries with boolean results; the view receives the
 * resulting token list.
 */
package com.melnetix.module.main.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TokenListContract {

    public interface View extends BaseView {

        void returnTokenMarketListData(List<TokenMarketBean> tokenMarketBeanList);

    }


    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void loadTokenList(List<TokenMarketBean> localTokenBean, int type);

        void saveTokenMarkets(List<TokenMarketBean> tokenBeanList);

        boolean deleteTokenMarket(TokenMarketBean tokenMarketBean);

        boolean addTokenMarket(TokenMarketBean tokenMarketBean);

    }
}
