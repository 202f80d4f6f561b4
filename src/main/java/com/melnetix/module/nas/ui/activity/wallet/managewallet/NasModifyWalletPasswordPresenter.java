/*
 * Changes a wallet's password by decrypting its stored keystore with the old password and
 * encrypting it again with the new one. The updated wallet is then removed and re-saved through
 * the app data manager, and the view receives it.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import android.content.Context;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

import io.nebulas.walletcore.NebAccount;
import io.nebulas.walletcore.exceptions.NebulasException;

import javax.inject.Inject;

import app.core.common.resources.R;

public class NasModifyWalletPasswordPresenter<V extends NasModifyWalletPasswordContract.NasModifyWalletView> extends WalletPresenter<V> implements NasModifyWalletPasswordContract.NasModifyWalletPresenterApi<V> {

    @Inject
    public NasModifyWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyWalletPassword(NasWalletInfoBean walletInfoBean, String oldPassword, String newPassword) {
        try {
            // A wrong old password raises NebulasException here, reported as password_error. The
            // wallet object is changed only after both this step and the re-encryption succeed.
            NebAccount nebAccount = new NebAccount(walletInfoBean.getKeystore(), oldPassword);
            String keyStore = nebAccount.createNewKeystore(newPassword);
            walletInfoBean.setKeystore(keyStore);
            // removeWallet runs before updateWallet, and both receive the bean already carrying
            // the new keystore.
            this.removeWallet(walletInfoBean);
            AppDataManager.getInstance().updateWallet(walletInfoBean);
            // The pay-password manager receives an empty string for this wallet's blockchain and
            // address.
            PayPasswordManager.getInstance().savePassword(getContext(), walletInfoBean.getBlockchain(), walletInfoBean.getAddress(), "");
            this.getView().returnModifyNasWalletPasswordSuccess(walletInfoBean);
        }catch (NebulasException e) {
            this.getView().onError(R.string.password_error);
        }

    }
}
