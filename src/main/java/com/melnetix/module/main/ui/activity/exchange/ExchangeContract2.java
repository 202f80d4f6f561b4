/*
 * Declares the MVP pair for the exchange screen, and both interfaces are empty. They only tie
 * ExchangeActivity and ExchangePresenter to the shared BaseView and MvpPresenter types.
 */
package com.melnetix.module.main.ui.activity.exchange;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class ExchangeContract2 {
    public interface ExchangePresenterContract<V extends ExchangeView> extends MvpPresenter<V> {

    }

    public interface ExchangeView extends BaseView {
    }
}
