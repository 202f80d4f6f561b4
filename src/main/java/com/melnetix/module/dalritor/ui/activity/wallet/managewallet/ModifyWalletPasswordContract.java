/*
 * Defines the password-change contract: the view receives the updated wallet record on success,
 * and the presenter takes the wallet plus the old and new passwords.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;

public class ModifyWalletPasswordContract {
    public interface ModifyWalletPasswordView extends BaseView {
        void returnModifyWalletPasswordSuccess(BaseDalriTorWalletInfoBean walletInfo);
    }

    public interface ModifyWalletPasswordPresenterApi<V extends ModifyWalletPasswordView> extends MvpPresenter<V> {
        void modifyPassword(BaseDalriTorWalletInfoBean walletInfo, String oldPassword, String newPassword);
    }
}
