/*
 * Links the password-change screen with its presenter: modifyPassword takes the wallet and the old
 * and new passwords, and on success the updated wallet comes back through
 * returnModifyWalletPasswordSuccess.
 */
package com.melnetix.module.ft.ui.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;

public class ModifyWalletPasswordContract {


    public interface View2 extends BaseView {
        void returnModifyWalletPasswordSuccess(FTWalletInfoBean ftWalletInfoBean);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void modifyPassword(FTWalletInfoBean ftWalletInfoBean, String oldPassword, String newPassword);
    }

}
