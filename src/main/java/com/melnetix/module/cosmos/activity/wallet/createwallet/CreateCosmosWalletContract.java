/*
 * MVP contract for creating a wallet on a chain. The presenter takes a wallet or key pair together
 * with chain data. It reports back through View2 in one of two ways: with the new wallet's address
 * after backup, or with the wallet and its mnemonic so the success screen can open.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public interface CreateCosmosWalletContract {
    interface View2 extends BaseView {

        void backUpMnemonicSuccess(String webWalletAddress);

        void openCreateWalletSuccessActivity(BaseWalletAbstract baseWalletAbstract, String mnemonic);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {
        void backUpMnemonic(BaseWalletAbstract baseWalletAbstract, BlockChainBean blockChainBean);

        void saveWallet(KeypairsBean keypairsBean, String walletPassword);

        void createKeypairWallet(KeypairsBean keypairsBean, String walletPassword, BlockChainBean blockChainBean);
    }
}
