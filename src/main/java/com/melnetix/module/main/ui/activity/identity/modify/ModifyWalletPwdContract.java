/*
 * Declares the interfaces linking the password screen and its presenter. The presenter takes an
 * identity with the old and new passwords, and the view receives the success callback.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;

public class ModifyWalletPwdContract {
    interface ModifyWalletPwdPresenter<V extends ModifyWalletPwdView> extends MvpPresenter<V> {
        void modifyPassword(IdentityDb identity, String oldPassword, String newPassword);
    }

    interface ModifyWalletPwdView extends BaseView {
        void returnModifyWalletPasswordSuccess();
    }
}
