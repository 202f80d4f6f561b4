/*
 * Pairs the password-change presenter with its view. The presenter takes the wallet bean plus the
 * old and new passwords, and the view gets the updated bean back on success.
 */
package com.melnetix.module.ont.ui.modify;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;

public class ModifyOntWalletPasswordContract {

    interface ModifyOntWalletPasswordPresenter<V extends ModifyOntWalletPasswordView> extends MvpPresenter<V> {

        void modifyWalletPassword(OntWalletInfoBean ontWalletInfoBean, String oldPassword, String passwrod);
    }


    interface ModifyOntWalletPasswordView extends BaseView {

        void returnModifyWalletPasswordSuccess(OntWalletInfoBean ontWalletInfoBean);
    }


}
