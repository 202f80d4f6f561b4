/*
 * Declares the password-change contract. The presenter re-encrypts a wallet's keystore from the
 * old password to the new one and reports the updated wallet through the single success callback.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

public class NasModifyWalletPasswordContract {

    public interface NasModifyWalletPresenterApi<V extends NasModifyWalletView> extends MvpPresenter<V> {
        void modifyWalletPassword(NasWalletInfoBean walletInfoBean, String oldPassword, String newPassword);
    }

    public interface NasModifyWalletView extends BaseView {
        void returnModifyNasWalletPasswordSuccess(NasWalletInfoBean walletInfoBean);
    }
}
