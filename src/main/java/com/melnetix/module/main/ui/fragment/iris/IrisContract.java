/*
 * Declares the contract for the IRIS token screen: the presenter interface adds no methods, and
 * the view receives the token list with balances to show.
 */
package com.melnetix.module.main.ui.fragment.iris;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class IrisContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

    }

    public interface View2 extends BaseView {
        void showTokenMarkets(List<TokenMarketBean> datas);
    }

}
