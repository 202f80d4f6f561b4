/*
 * Pairs the presenter and view interfaces for the create-wallet screen. The presenter receives a
 * wallet name, keystore, password and signature type, and answers only through the two view
 * callbacks.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.utils.signature.SignatureType;

public class CreateWalletContract {

    public interface CreateWalletPresenterContract<V extends CreateWalletView> extends MvpPresenter<V> {

        /**
         * createWallet reports success through openCreateWalletSuccessActivity.
         * returnCreateDalriTorWalletInfoSuccessful is the result of saving a wallet.
         */
        void createWallet(String walletName, String keystore, String password, SignatureType type);

    }

    public interface CreateWalletView extends BaseView {

        /**
         * privateKey travels beside the bean because the bean alone does not carry it. The
         * presenter takes it from the imported key pair.
         */
        void openCreateWalletSuccessActivity(BaseDalriTorWalletInfoBean walletInfoBean, String privateKey);

        void returnCreateDalriTorWalletInfoSuccessful(BaseDalriTorWalletInfoBean walletInfoBean);
    }

}
