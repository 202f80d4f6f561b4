/*
 * Pairs the Cosmos wallet view, which receives the refreshed token rows through showTokenList,
 * with a presenter interface that declares nothing of its own and only bounds its view type.
 */
package com.melnetix.module.main.ui.fragment.t;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class CosmosContract {


    public interface View2 extends BaseView {

        void showTokenList(List<TokenMarketBean> tokenMarketBeans);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }
}
