/*
 * Declares the password-change operation for the ENU account screen. Its view type adds no
 * methods, so the outcome is returned through a PairCallback instead of view calls.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;

import app.callback.account.PairCallback;

public class EnuModifyWalletPasswordContract {


    public interface View2 extends BaseView {

    }


    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 修改密码
         *
         * @param walletKeyInfoBean
         * @param oldPassword
         * @param newPassword
         */
        void changePassword(EnuAccountBean walletKeyInfoBean, String oldPassword, String newPassword, PairCallback pairCallback);

    }
}
