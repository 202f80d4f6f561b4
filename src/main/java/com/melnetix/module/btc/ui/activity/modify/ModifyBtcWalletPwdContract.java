/*
 * Declares the password change screen contract: the presenter takes a wallet with its old and new
 * passwords, and the view receives the saved wallet on success.
 */
package com.melnetix.module.btc.ui.activity.modify;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

public class ModifyBtcWalletPwdContract {

    interface View2 extends BaseView {

        void returnModifyWalletPasswordSuccess(BtcWalletInfoBean btcWalletInfoBean);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        void changePassword(BtcWalletInfoBean walletInfoBean, String oldPassword, String newPassword);
    }
}
