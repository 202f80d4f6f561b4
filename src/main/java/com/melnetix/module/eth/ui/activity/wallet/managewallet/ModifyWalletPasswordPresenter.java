/*
 * Saves a wallet with replaced key pairs off the main thread and reports the outcome to the view.
 * modifyWalletPassword first sets the new key pairs on the wallet, then runs saveWallet through
 * applyRxSchedulers. On a true result it updates the app's cached wallet, stores an empty pay
 * password for that chain and address, and notifies the view if it is still attached. A false
 * result shows the save-failed message.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.res.R;

public class ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView>
        extends WalletPresenter<V> implements ModifyWalletPasswordContract.Presenter<V> {

    @Inject
    public ModifyWalletPasswordPresenter(Context context,
                                         WalletApi walletApi,
                                         PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyWalletPassword(BaseWalletAbstract baseWallet, KeypairsBean keypairs) {
        // The key pairs are set on the caller's object before saving, so that object holds them
        // even when the save reports false or errors.
        baseWallet.setKeypairs(keypairs);
        applyRxSchedulers(rx.Observable.fromCallable(() -> getNodeConfig().saveWallet(baseWallet)))
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        // Errors go through the base callback first, then handleEosError shows
                        // them.
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(Boolean updateWallet) {
                        if (updateWallet) {
                            // The in-memory copy is updated only after the saved config reports
                            // success.
                            AppDataManager.getInstance().updateWallet(baseWallet);
                            // Overwrites any pay password kept for this chain and address with an
                            // empty string.
                            PayPasswordManager.getInstance().savePassword(getContext(), baseWallet.getBlockchain(), baseWallet.getAddress(), "");
                            if (isViewAttached()) {
                                getView().returnModifyWalletPasswordSuccess(baseWallet);
                            }
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }

                }));
    }
}
