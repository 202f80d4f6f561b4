/*
 * Defines the contract between the create-wallet presenter and its view. The presenter creates a
 * keypair and saves or backs up a wallet, then answers through the view's two callbacks.
 */
package com.melnetix.module.ckb.ui.activity.wallet.createwallet;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class CreateWalletContract {

    public interface CreateWalletPresenterContract<V extends CreateWalletView> extends MvpPresenter<V> {

        /**
         * The walletName and password come from the user, and blockChainBean selects the chain
         * plugin that is used.
         */
        void createKeypair(String walletName, String password, BlockChainBean blockChainBean);

        void backUpMnemonic(BaseWalletAbstract wallet);

    }

    public interface CreateWalletView extends BaseView {

        /**
         * Receives the saved wallet together with its mnemonic so the user can be shown it.
         */
        void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String mnemonic);

        void backUpMnemonicSuccess(String address);

    }

}
