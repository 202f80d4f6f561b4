/*
 * Pairs the create-wallet presenter and view: the view calls createWallet and later
 * backUpMnemonic, and the presenter answers with openBackUpOrCreateSuccess and then
 * backUpMnemonicSuccess.
 */
package com.melnetix.module.eth.ui.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class EthCreateWalletContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void createWallet(int walletType, String walletName, String password, BlockChainBean blockChain);


        void backUpMnemonic(BaseWalletAbstract wallet);
    }

    public interface View2 extends BaseView {


        void openBackUpOrCreateSuccess(BaseWalletAbstract wallet, String mnemonic);

        void backUpMnemonicSuccess(String address);
    }
}
