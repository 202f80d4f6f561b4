package com.melnetix.module.ckb.ui.activity.wallet.importwallet.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;

/**
 * Defines the view and presenter interfaces of the CKB wallet import screen. The presenter turns
 * password-protected mnemonic, private key or keystore input into a saved wallet. The view is told
 * to move on through openMainActivity or backUpMnemonicSuccess.
 */
public class CkbImportWalletBaseContract {

    public interface View2 extends BaseView {

        void openMainActivity(CkbWalletInfoBean data);

        void backUpMnemonicSuccess(String address);

        void openPolicyWebViewActivity();
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * ms12 is passed straight to the mnemonic parameter builder along with both passwords.
         */
        void importMnemonic(String password, String confirmPassword, String walletsName,boolean ms12,BlockChainBean blockChainBean);

        void importPrivateKey(String password, String confirmPassword, String walletsName,BlockChainBean blockChainBean);

        void importKeystore(String password,  String confirmPassword,String walletsName, BlockChainBean blockChainBean);

        /**
         * Saves a wallet object that already exists, instead of deriving one from secret input.
         */
        void backUpWallet(BaseWalletAbstract walletAbstract, BlockChainBean blockChainBean);
    }

}
