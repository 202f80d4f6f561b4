/*
 * Declares the view and presenter interfaces of the create wallet screen. createWallet starts
 * creation. The view then gets the created wallet with its mnemonic, and later the account once
 * the wallet has been saved.
 */
package com.melnetix.module.ont.ui.wallet.createontwallet;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;

public interface CreateOntWalletContract {
    interface CreateOntWalletView extends BaseView {
        void returnCreateOntWalletInfoSuccessful(OntWalletInfoBean ontWalletInfoBeans, String mnemonic);
        void backUpMnemonicSuccess(String account);
    }

    interface CreateOntWalletPresenterContract<V extends CreateOntWalletView> extends MvpPresenter<V>{
        void createWallet(Context context, String name, String password);
    }
}
