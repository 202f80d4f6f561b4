/*
 * Contract for the Zil balance screen: the view asks the presenter to fetch a balance, and the
 * presenter returns it as a formatted string.
 */
package com.melnetix.module.main.ui.fragment.f1;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class ZilContract {
    public interface View extends BaseView {

        void showBalance(String balance);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void fetchBalance();
    }
}
