/*
 * Declares the presenter call that changes a user's mobile number and the two view callbacks the
 * presenter chooses between when it succeeds.
 */
package com.melnetix.module.account.ui.activity.phone;

import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.common.base.MvpPresenter;

public class MobileVerifyContract {


    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void updateMobile(String mobile, String code, String oldMobile);

    }

    public interface View2 extends AccountContract.View2 {

        void updateMobileSuccess();

        void verifyOldMobile();
    }
}
