/*
 * Deletes wallets through the node configuration from the base presenter and unlocks keystores for
 * backup, reporting each outcome to the attached view. Deleting the active wallet also asks the
 * node configuration for a replacement, and the integer code it returns picks which view callback
 * runs. Backup builds an account from the keystore and password first, so a failure there ends in
 * the error message before any backup screen opens.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.remote.api.WalletApi;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

import io.nebulas.walletcore.NebAccount;
import io.nebulas.walletcore.exceptions.NebulasException;

import javax.inject.Inject;

import app.core.common.resources.R;

public class ManageWalletPresenter<V extends ManageWalletContract.ManageWalletView> extends WalletPresenter<V>
        implements ManageWalletContract.ManageWalletPresenterApi<V> {

    @Inject
    public ManageWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void deleteWallet(NasWalletInfoBean walletInfoBean) {
        // A null wallet or a detached view stops here with the delete_wallet_failed error. The
        // attachment check is still repeated before every view callback below.
        if (null == walletInfoBean || !isViewAttached()) {
            this.showErrorRes(R.string.delete_wallet_failed);
            return;
        }
        // Addresses compare case-insensitively, so a wallet stored in different letter case from
        // the active address still counts as active. An empty address always takes the non-active
        // branch.
        if (!TextUtils.isEmpty(walletInfoBean.getAddress())
                && walletInfoBean.getAddress().equalsIgnoreCase(this.getActiveWalletAddress())) {
            //删除的钱包是激活的钱包
            if (this.getNodeConfig().deleteWallet(walletInfoBean)) {
                // The returned pair holds a code and a wallet. Code 0 sends that wallet to
                // returnDeleteWalletSuccess, 1 calls returnNewActiveWallet, and any other code
                // opens the no-wallet screen.
                Pair<Integer, NasWalletInfoBean> newWallets = this.getNodeConfig().resetActiveWallet(walletInfoBean);
                if (newWallets.first == 0) {
                    if (isViewAttached()) {
                        this.getView().returnDeleteWalletSuccess(newWallets.second);
                    }
                } else if (newWallets.first == 1) {
                    if (isViewAttached()) {
                        this.getView().returnNewActiveWallet();
                    }
                } else {
                    if (isViewAttached()) {
                        this.getView().openNoWalletActivity();
                    }
                }
            } else {
                this.showErrorRes(R.string.delete_wallet_failed);
            }
        } else {
            //删除的钱包是非激活钱包
            if (this.getNodeConfig().deleteWallet(walletInfoBean)) {
                if (isViewAttached()) {
                    // Unlike the active-wallet branch, success here carries no replacement wallet,
                    // so the view receives null.
                    this.getView().returnDeleteWalletSuccess(null);
                }
            } else {
                this.showErrorRes(R.string.delete_wallet_failed);
            }
        }
    }

    @Override
    public void backUpWallet(String keyStore, String password, BackUpWay backUpWay) {

        try {
            // Building the account from keystore and password can throw NebulasException, as can
            // the re-encryption below. The catch turns it into an error message, so no backup
            // screen opens on failure.
            NebAccount account = new NebAccount(keyStore, password);

            if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                if (isViewAttached()) {
                    // The keystore handed to the view is a newly created one encrypted with the
                    // same password, not the input string.
                    this.getView().openBackUpKeyStoreActivity(account.createNewKeystore(password));
                }
            } else if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                if (isViewAttached()) {
                    this.getView().openBackUpPrivateKeyActivity(account.getPrivateKey());
                }
            } else {
                if (isViewAttached()) {
                    // Any backup way other than KeyStore or PrivateKey shows the delete-wallet
                    // dialog instead of a backup screen.
                    this.getView().showDeleteWalletDialog();
                }
            }

        } catch (NebulasException e) {
            this.showErrorMessage(e.getMessage());
            e.printStackTrace();
        }

    }
}
