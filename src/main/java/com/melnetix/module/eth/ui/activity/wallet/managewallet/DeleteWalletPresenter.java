/*
 * Removes a wallet from the node configuration and tells the attached view what to show next.
 * deleteWallet first rejects a null wallet or a detached view with the shared failure message. It
 * then branches on whether the wallet is the active one. Deleting the active wallet also asks the
 * config to switch to another wallet and routes the view by the returned code, while deleting any
 * other wallet just reports success with no replacement. In both branches, a wallet of type 2 also
 * has its stored data removed, after its info is removed.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.res.R;

public class DeleteWalletPresenter<V extends ManageWalletContract.ManageWalletView>
        extends WalletPresenter<V> implements ManageWalletContract.ManageWalletPresenter<V> {

    /**
     * Collaborators go straight to WalletPresenter; DeleteWalletPresenterFactory calls this
     * constructor.
     */
    @Inject
    public DeleteWalletPresenter(Context context,
                                 WalletApi walletApi,
                                 PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void deleteWallet(BaseWalletAbstract baseWallet) {
        if (baseWallet == null || !isViewAttached()) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }

        // An empty address can never match the active one, so such a wallet always takes the
        // non-active branch below.
        if (!TextUtils.isEmpty(baseWallet.getAddress()) && baseWallet.getAddress().equals(getActiveWalletAddress())) {
            if (getNodeConfig().removeWalletInfo(baseWallet)) {
                if (baseWallet.getWalletType() == 2) {
                    getNodeConfig().removeWalletData(baseWallet.getAddress());
                }
                // The pair's first element is a code: 0 hands the second element, cast to a
                // wallet, to the view, 1 reports a new active wallet, and any other value opens
                // the no-wallet screen.
                Pair nextWallet = getNodeConfig().switchToNextWallet(baseWallet);
                if ((int) nextWallet.first == 0) {
                    // The view is checked again before each callback because the removal work
                    // above runs first.
                    if (isViewAttached()) {
                        getView().returnDeleteWalletSuccess((BaseWalletAbstract) nextWallet.second);
                    }
                } else if ((int) nextWallet.first == 1) {
                    if (isViewAttached()) {
                        getView().returnNewActiveWallet();
                    }
                } else {
                    if (isViewAttached()) {
                        getView().openNoWalletActivity();
                    }
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        } else {
            if (getNodeConfig().removeWalletInfo(baseWallet)) {
                if (baseWallet.getWalletType() == 2) {
                    getNodeConfig().removeWalletData(baseWallet.getAddress());
                }
                if (isViewAttached()) {
                    // Passes null because the deleted wallet was not the active one, so no
                    // replacement wallet is chosen.
                    getView().returnDeleteWalletSuccess(null);
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        }

    }

}
