package com.melnetix.module.vapor.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

/**
 * Contract of the Vapor create and import screens with their presenter.
 */
public class WalletCreationContract {

    public interface WalletCreationView extends BaseView {

        void backUpMnemonicSuccess(String walletName);

        void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String mnemonic);
    }

    public interface WalletCreationPresenter<V extends WalletCreationView> extends MvpPresenter<V> {

        void createWallet(KeypairsBean keypairs, String walletName);

        void importWallet(KeypairsBean keypairs, String walletName);
    }
}
