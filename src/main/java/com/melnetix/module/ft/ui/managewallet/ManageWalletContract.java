/*
 * Declares the wallet management screen contract: the presenter backs up or deletes a wallet and
 * answers through the view callbacks.
 */
package com.melnetix.module.ft.ui.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;

public class ManageWalletContract {

    public interface View2 extends BaseView {
        /**
         * Each open callback receives one backup form, and ManageWalletPresenter picks which one
         * from the BackUpWay passed to backUpWallet.
         */
        void openBackUpMnActivity(String mnemonic, String address);

        void openBackUpPrivateKeyActivity(String privateKey);

        void openBackUpKeyStoreActivity(String keystore);

        /**
         * Called with the newly chosen wallet, or with null when a wallet that was not active was
         * removed.
         */
        void returnDeleteWalletSuccess(FTWalletInfoBean ftWalletInfoBean);

        void returnNewActiveWallet();

        void openNoWalletActivity();

        void showDeleteWalletDialog();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void backUpWallet(String password, String keystore, String address, BackUpWay backUpWay);

        void deleteWallet(FTWalletInfoBean ftWalletInfoBean);

    }

}
