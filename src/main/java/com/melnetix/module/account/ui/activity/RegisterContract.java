/*
 * Pairs the registration screen's view callbacks with the presenter call that drives them, on top
 * of the shared MVP base types.
 */
package com.melnetix.module.account.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class RegisterContract {

    public interface View2 extends BaseView {

        void returnWithdrawSuccess(String result);

        void userRegSuccess();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void register(String account, String pwd, String verify);
    }
}
