/*
 * Defines the exchange-list screen: the view receives stored exchanges and an unbind-success
 * signal, and the presenter contract exposes only loadExchanges, with unbindExchange declared on
 * the concrete presenter.
 */
package com.melnetix.module.position.ui.activity.bindexchange;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;

import java.util.List;

public class BindExchangeContract {

    public interface View2 extends BaseView {

        void returnExchangeBeans(List<ExchangeBean> keyBeans);

        void returnUnBindSuccess();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadExchanges();
    }
}
