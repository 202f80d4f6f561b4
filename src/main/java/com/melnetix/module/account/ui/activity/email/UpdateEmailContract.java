/*
 * Pairs the view and presenter contracts for changing an account email: updateEmail takes the
 * address, a code and an order number, and a successful change is reported through
 * updateEmailSuccess.
 */
package com.melnetix.module.account.ui.activity.email;

import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.common.base.MvpPresenter;

public class UpdateEmailContract {

    public interface View2 extends AccountContract.View2{
        void updateEmailSuccess();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void updateEmail(final String email, final String captcha, final String orderNo);
    }
}
