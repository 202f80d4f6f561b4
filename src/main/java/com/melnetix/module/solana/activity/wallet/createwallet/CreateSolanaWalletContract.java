/*
 * Declares both sides of the wallet-creation screen. The presenter builds a Solana wallet from a
 * key pair and password, either directly or from a mnemonic. The view is told the result either by
 * a request for the success screen or by the address of a backed-up wallet.
 */
package com.melnetix.module.solana.activity.wallet.createwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class CreateSolanaWalletContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void createWallet(KeypairsBean keypairsBean, String pwd);

        void createWalletByMnemonic(KeypairsBean keypairsBean, String pwd);
    }

    public interface View2 extends BaseView {

        void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String mnemonic);

        /**
         * 备份助记词成功
         * @param address
         * */
        void backUpMnemonicSuccess(String address);
    }
}
