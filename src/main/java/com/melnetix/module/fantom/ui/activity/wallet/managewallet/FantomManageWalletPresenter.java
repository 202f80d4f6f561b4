/*
 * Saves a wallet after its keypair changes and reports the outcome to a password-change view.
 * updateKeypair writes the keypair onto the wallet and saves it through the node config. On
 * success it updates the shared wallet data, stores an empty pay password for that chain and
 * address, and notifies the view if one is attached.
 */
package com.melnetix.module.fantom.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;
import app.wallet.core.fantom.R;

public class FantomManageWalletPresenter<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> extends WalletPresenter<V>
        implements ModifyWalletPasswordContract.ModifyWalletPasswordPresenter<V> {

    @Inject
    public FantomManageWalletPresenter(Context context, WalletApi walletApi, PluginProvider configureProvider) {
        super(context, walletApi, configureProvider);
    }


    @Override
    public void updateKeypair(KeypairsBean keypairsBean, BaseWalletAbstract wallet) {
        wallet.setKeypairs(keypairsBean);
        // saveWallet runs at once on the calling thread when just() is built; the schedulers only
        // move the delivery of its result.
        applyRxSchedulers(rx.Observable.just(Boolean.valueOf(getNodeConfig().saveWallet(wallet))))
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // Chain errors go to the shared error handler after the base callback
                        // runs.
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            AppDataManager.getInstance().updateWallet(wallet);
                            // The stored pay password for this blockchain and address is replaced
                            // with an empty string.
                            PayPasswordManager.getInstance().savePassword(getContext(), wallet.getBlockchain(),
                                    wallet.getAddress(), "");
                            // The view may be gone when the result arrives, so it is notified only
                            // while attached.
                            if (isViewAttached()) {
                                getView().returnModifyWalletPasswordSuccess(wallet);
                            }
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }

                }));
    }
}
