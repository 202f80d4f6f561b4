package com.melnetix.module.btc.ui.activity.importwallet.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

public class ImportWalletContract {

    /**
     * This interface is package-private, so only views in this package can implement it.
     */
    interface ImportWalletView extends BaseView {

        /**
         * open main page
         */
        void openMainActivity(BtcWalletInfoBean walletInfoBean);

        /**
         * open policy web
         */
        void openPolicyWebViewActivity();
    }

    /**
     * The import parameters come in the order secret, pwd, walletName.
     * BtcWalletManager.importBtcWallet takes walletName before pwd, so that call reorders them.
     */
    public interface ImportWalletPresenter<V extends ImportWalletView> extends MvpPresenter<V> {

        /**
         * Import wallet.
         *
         * @param secret     secret to import from
         * @param pwd        wallet password
         * @param walletName wallet name
         * @param imType     import type
         * @param async      passed on to the wallet import
         */
        void importWallet(String secret, String pwd, String walletName, int imType, boolean async);
    }
}
