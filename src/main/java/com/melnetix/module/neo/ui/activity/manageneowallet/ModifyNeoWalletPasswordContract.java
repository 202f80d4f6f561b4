/*
 * Pairs the password-change view, which receives the updated wallet on success, with the presenter
 * action that takes the wallet together with its old and new passwords.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

public class ModifyNeoWalletPasswordContract  {
    public interface ModifyNeoWalletPasswordView extends BaseView {
        void returnModifyWalletPasswordSuccess(NeoWalletInfoBean walletInfoBean);
    }

    public interface ModifyNeoWalletPasswordPresenter<V extends ModifyNeoWalletPasswordView> extends MvpPresenter<V> {
        void modifyWalletPassword(NeoWalletInfoBean walletInfoBean,String oldPwd, String newPwd);
    }

}
