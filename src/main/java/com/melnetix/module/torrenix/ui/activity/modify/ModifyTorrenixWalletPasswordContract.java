/*
 * Pairs the view callback for a successful password change with the presenter request that starts
 * it.
 */
package com.melnetix.module.torrenix.ui.activity.modify;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

public class ModifyTorrenixWalletPasswordContract {

    interface View2 extends BaseView {

        /**
         * Receives the wallet after its encrypted key has been replaced.
         */
        void returnModifyWalletPasswordSuccess(TorrenixWalletInfoBean walletInfoBean);

    }

    interface Presenter<V extends BaseView> extends MvpPresenter<V> {

        /**
         * Takes the old and new passwords for the given wallet.
         */
        void modifyWalletPassword(TorrenixWalletInfoBean walletInfoBean, String oldpwd, String newPWd);

    }
}
