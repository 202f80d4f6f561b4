/*
 * Defines the contract for the FT wallet screen: the presenter pushes refreshed token market rows
 * back to its view through a single callback, and the presenter side adds nothing beyond the base
 * MVP presenter.
 */
package com.melnetix.module.main.ui.fragment.f0;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class FtContract {

    public interface View extends BaseView {


        void onFtBalancesUpdated(List<TokenMarketBean> tokenMarketBeans);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

    }
}
