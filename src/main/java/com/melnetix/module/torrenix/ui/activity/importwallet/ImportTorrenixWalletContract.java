/*
 * Defines what the wallet-import screen and its presenter must offer each other.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

public class ImportTorrenixWalletContract {

    interface View2 extends BaseView {
        void openMainActivity(TorrenixWalletInfoBean torrenixWalletInfoBean);

        void openPolicyWebViewActivity();
    }

    interface Presenter<T extends View2> extends MvpPresenter<T> {
        /**
         * The implementation treats keyStore as a private key and does nothing if any of the three
         * arguments is empty.
         */
        void importWallet(String keyStore, String password, String walletName);
    }
}
