/*
 * Pairs the activity and the presenter for this screen. The view calls changeWalletPassword, and
 * the presenter reports success through returnModifyWalletPasswordSuccess with the updated wallet.
 */
package com.melnetix.module.trx.ui.activity.modify;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;

public class ModifyTrxWalletPasswordContract {

    interface ModifyTrxWalletPasswordContractView extends BaseView {

        void returnModifyWalletPasswordSuccess(TrxWalletInfoBean walletInfo);
    }

    interface ModifyTrxWalletPasswordContractPresenter<V extends BaseView> extends MvpPresenter<V> {

        /**
         * The old password must decrypt the wallet's current keystore, and the new password is
         * used to re-encrypt it.
         */
        void changeWalletPassword(TrxWalletInfoBean walletInfo, String oldPassword, String password);
    }
}
