/*
 * Declares the callbacks a lock presenter uses to report password-check results and pinned status
 * to its view, plus a presenter type bound to that view through the MvpPresenter base.
 */
package com.melnetix.module.main.ui.activity.lock;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class LockContract {

    public interface View extends BaseView {

        /**
         * Return verify password success
         */
        void returnVerifySuccess();

        /**
         * Return verify password failed
         */
        void returnVerifyFailed();

        /**
         * Return pined status
         */
        void returnPinedStatus(boolean pined);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

    }
}
