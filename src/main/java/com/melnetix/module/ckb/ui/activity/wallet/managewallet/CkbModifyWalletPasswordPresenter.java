/*
 * Saves a wallet with new keypairs off the calling path and reports the outcome to the password
 * view. modifyWalletPassword sets the keypairs on the wallet and wraps the node config's
 * saveWallet in an Observable passed through applyRxSchedulers. It then handles the Boolean result
 * in a ResponseCallback. A true result refreshes the app-wide wallet data and the pay-password
 * store before notifying the view; a false result shows a save-failed error.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import android.content.Context;

import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.core.base.res.R;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

public class CkbModifyWalletPasswordPresenter<V extends WalletPasswordContract.WalletPasswordView> extends WalletPresenter<V> implements WalletPasswordContract.WalletPasswordPresenter<V> {


    @Inject
    public CkbModifyWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyWalletPassword(KeypairsBean keypairs, final BaseWalletAbstract wallet) {
        // The wallet object is changed before the save runs, so the caller's wallet carries the
        // new keypairs even when saveWallet returns false.
        wallet.setKeypairs(keypairs);
        // fromCallable defers saveWallet until subscription, and the callable's return value
        // becomes the Boolean handed to onNext.
        applyRxSchedulers(rx.Observable.fromCallable(() -> getNodeConfig().saveWallet(wallet))).subscribe(newSubscriber(new ResponseCallback<Boolean>() {

            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(Boolean saved) {
                if (saved) {
                    // The in-memory wallet and the stored pay password are updated even with the
                    // view detached; only the view is left untouched then.
                    AppDataManager.getInstance().updateWallet(wallet);
                    PayPasswordManager.getInstance().savePassword(getContext(), wallet.getBlockchain(), wallet.getAddress(), "");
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
