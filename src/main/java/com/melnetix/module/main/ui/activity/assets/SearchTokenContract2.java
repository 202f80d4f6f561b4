/*
 * Pairs the view and presenter for token search. The presenter takes a keyword, the tokens already
 * held and a chain type, and the view receives the resulting market tokens.
 */
package com.melnetix.module.main.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.ArrayList;
import java.util.List;

public class SearchTokenContract2 {

    public interface View2 extends BaseView {

        void returnSearchToken(List<TokenMarketBean> tokenMarketBeans);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void searchToken(String keyword, ArrayList<TokenMarketBean> tokens, int type);
    }
}
