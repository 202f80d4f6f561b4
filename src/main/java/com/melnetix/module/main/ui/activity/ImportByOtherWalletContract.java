/*
 * Defines the MVP contract for importing by another wallet: the presenter takes a chain, a wallet
 * name, key material, a password and an existing wallet, and the view receives an address once the
 * wallet is saved.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ImportByOtherWalletContract {


    interface ImportByOtherWalletPresenterContract<V extends ImportByOtherWalletView> extends MvpPresenter<V> {

        void importWallet(String chainName, String walletName, KeypairsBean keypairs, String pwd, BaseWalletAbstract walletAbstract);

    }

    public interface ImportByOtherWalletView extends BaseView{

        void backUpMnemonicSuccess(String address);
    }





}
