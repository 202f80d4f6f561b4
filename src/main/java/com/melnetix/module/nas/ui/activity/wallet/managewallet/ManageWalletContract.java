/*
 * Defines the contract between the wallet-management screen and its presenter. The presenter
 * deletes a wallet or unlocks a keystore for backup, and it answers only through the view
 * callbacks declared here. Those callbacks lead to a success state, a new active wallet, the
 * no-wallet screen, a backup screen or the delete dialog.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

public class ManageWalletContract {

    public interface ManageWalletPresenterApi<V extends ManageWalletView> extends MvpPresenter<V> {
        void deleteWallet(NasWalletInfoBean walletInfoBean);

        void backUpWallet(String keystore, String password, BackUpWay backUpWay);
    }

    public interface ManageWalletView extends BaseView {
        void returnDeleteWalletSuccess(NasWalletInfoBean walletInfoBean);

        void returnNewActiveWallet();

        void showDeleteWalletDialog();

        void openNoWalletActivity();

        void openBackUpPrivateKeyActivity(String privateKey);

        void openBackUpKeyStoreActivity(String keyStore);
    }
}
