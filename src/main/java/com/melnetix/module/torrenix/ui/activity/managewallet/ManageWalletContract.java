/*
 * Declares the MVP pairing for the manage-wallet screen. The presenter side deletes or exports a
 * wallet. The view side receives the outcome as callbacks: switching to a new active wallet,
 * closing after a delete, asking for delete confirmation, showing a private key, or opening the
 * no-wallet screen.
 */
package com.melnetix.module.torrenix.ui.activity.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

public class ManageWalletContract {

    interface ManageWalletPresenterContract<V extends ManageWalletView> extends MvpPresenter<V> {

        void deleteWallet(TorrenixWalletInfoBean walletInfo);

        /**
         * The operate value decides which view callback a successful export ends in.
         */
        void exportWallet(TorrenixWalletInfoBean walletInfo, String password, BackUpWay operate);
    }

    interface ManageWalletView extends BaseView {

        void returnNewActiveWallet();

        void returnDeleteWalletSuccess(TorrenixWalletInfoBean torrenixWalletInfoBean);

        void showDeleteWalletDialog();

        void openBackUpPrivateKeyActivity(String privateKey);

        void openNoWalletActivity();
    }
}
