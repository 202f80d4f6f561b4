/*
 * MVP contract for the wallet-selection screen. The view is told when the imported wallet has been
 * saved, and the presenter imports a key pair into a named chain under a wallet name and password.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;

public class ImportByOtherWalletContract {

    public interface View extends BaseView {
        void backUpMnemonicSuccess(String address);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
      void importKeypairWallet(String chainName, String walletName, KeypairsBean keypairsBean, String password);
    }

}
