/*
 * Changes a TRX wallet's password in steps. It decrypts the stored keystore with the old password
 * and confirms that the decrypted address matches the wallet's. It then re-encrypts with the new
 * password and saves the new keystore to the node config and AppDataManager. Finally it stores an
 * empty pay password for the wallet and tells the view. A wrong password, or an address mismatch,
 * shows password_error.
 */
package com.melnetix.module.trx.ui.activity.modify;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.DuplicateNameException;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.InvalidNameException;
import app.wallet.core.common.support.error.InvalidPasswordException;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.Wallet;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.core.module.trx.R;

public class ModifyTrxWalletPasswordPresenterImpl<V extends ModifyTrxWalletPasswordContract.ModifyTrxWalletPasswordContractView>
        extends WalletPresenter<V>
        implements ModifyTrxWalletPasswordContract.ModifyTrxWalletPasswordContractPresenter<V> {

    @Inject
    public ModifyTrxWalletPasswordPresenterImpl(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    @Override
    public void changeWalletPassword(TrxWalletInfoBean walletInfo, String oldPassword, String newPassword) {
        // With no attached view or no node config, the method returns without any message or
        // change.
        if (!isViewAttached() || getNodeConfig() == null){
            return;
        }
        try {
            // A wrong old password leads either to a null wallet or to an
            // InvalidPasswordException, and both paths show password_error.
            Wallet wallet = TrxWalletManager.getTrxWallet(walletInfo.getKeystore(),oldPassword);
            if (wallet != null){
                // The keystore is replaced only if the decrypted wallet's address equals the one
                // on record.
                if (TextUtils.equals(walletInfo.getAddress(),wallet.getAddress())){
                    // The string returned by store becomes the wallet's new keystore and is
                    // written back into walletInfo.
                    String walletMnemonic = TrxWalletManager.store(wallet, newPassword);
                    walletInfo.setKeystore(walletMnemonic);
                    getNodeConfig().updateWallet(walletInfo);
                    // The node config is already updated at this point. The steps below, including
                    // the success callback, are skipped if the view detached in between.
                    if (isViewAttached()) {
                        AppDataManager.getInstance().updateWallet(walletInfo);
                        // Replaces any pay password saved for this blockchain and address with an
                        // empty string.
                        PayPasswordManager.getInstance().savePassword(getContext(), walletInfo.getBlockchain(), walletInfo.getAddress(),"");
                        getView().returnModifyWalletPasswordSuccess(walletInfo);
                    }
                }else {
                    showErrorRes(R.string.password_error);

                }

            }else {
                showErrorRes(R.string.password_error);
            }

        } catch (DuplicateNameException e) {
            // Duplicate-name and invalid-name failures are only logged, so the user sees no
            // message for them.
            e.printStackTrace();
        } catch (InvalidPasswordException e) {
            e.printStackTrace();
            showErrorRes(R.string.password_error);
        } catch (InvalidNameException e) {
            e.printStackTrace();
        }


    }
}
