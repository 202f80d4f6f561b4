/*
 * Saves new keypairs on a wallet and reports the result to the modify-password view. The keypairs
 * go onto the wallet, and the node config persists it inside a deferred Rx stream. On a true
 * result the app's wallet store is updated, an empty string is written through PayPasswordManager
 * for that chain and address, and the view is told. A false result shows an error string resource,
 * and a stream error goes through handleEosError.
 */
package com.melnetix.module.daldalin.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import rx.Observable;
import rx.functions.Func0;

import javax.inject.Inject;

import app.kit.core.daldalin.R;

public class ModifyWalletPasswordPresenter<V extends DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>
        extends WalletPresenter<V>
        implements DaldalinModifyWalletPasswordContract.ModifyWalletPasswordPresenter<V> {

    /**
     * All three dependencies are handed to WalletPresenter, and this class keeps no fields of its
     * own.
     */
    @Inject
    public ModifyWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    /**
     * The keypairs are set on the passed wallet before the save runs, so that same object keeps
     * them even when updateWallet returns false or the stream fails.
     */
    @Override
    public void updateWalletKeypair(KeypairsBean keypairs, final BaseWalletAbstract wallet) {
        wallet.setKeypairs(keypairs);

        // The updateWallet call is deferred until subscription, so it runs on the applied
        // scheduler. Only its Boolean result travels through the stream.
        applyRxSchedulers(Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                // An exception thrown by updateWallet here becomes an error in the stream, because
                // defer catches it, instead of escaping the caller.
                return Observable.just(getNodeConfig().updateWallet(wallet));
            }
        })).subscribe(newSubscriber(new ResponseCallback<Boolean>() {
            // On the error path the base callback handles the exception first, and then it is
            // passed to handleEosError.
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The local wallet store and the password store are touched only after the
                    // node config reports success.
                    AppDataManager.getInstance().updateWallet(wallet);
                    PayPasswordManager
                            .getInstance()
                            .savePassword(getContext(), wallet.getBlockchain(), wallet.getAddress(), "");
                    // The result arrives asynchronously, so the view may have been detached
                    // meanwhile. In that case the stores are still updated but nothing is shown.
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
