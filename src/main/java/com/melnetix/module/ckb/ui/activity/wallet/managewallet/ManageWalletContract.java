/*
 * Declares the manage-wallet presenter's one operation, deleteWallet, along with the callbacks its
 * view implements for each deletion outcome and for opening the backup screens and the delete
 * dialog.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ManageWalletContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void deleteWallet(BaseWalletAbstract walletBean);
    }

    public interface View2 extends BaseView {

        /**
         * Receives null when a non-active wallet was deleted; otherwise receives the wallet that
         * switchActiveWallet returned.
         */
        void returnDeleteWalletSuccess(BaseWalletAbstract baseWalletBean);

        void returnNewActiveWallet();

        void openNoWalletActivity();

        void openBackUpMnActivity(String message);
        void openBackUpKeyStoreActivity(String message);
        void openBackUpPrivateKeyActivity(String message);
        void showDeleteWalletDialog();
    }
}
