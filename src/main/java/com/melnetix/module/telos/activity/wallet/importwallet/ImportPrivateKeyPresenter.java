/*
 * Looks up the Telos accounts tied to a private key. queryAccounts derives the public key inside
 * an Observable, asks the RPC client for the accounts of that key, and maps the response to its
 * list of names. It then hands the list to a ListCallback; AccountListCallback uses it to open the
 * import screen with the names and the key.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import app.callback.account.ListCallback;
import app.chain.error.ChainException;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.remote.api.WalletApi;
import app.res.R;
import app.rpc.api.ResponseCallback;
import app.telos.api.TelosManager;

public class ImportPrivateKeyPresenter<V extends ImportPrivateKeyContract.View2>
        extends WalletPresenter<V>
        implements ImportPrivateKeyContract.Presenter<V> {

    @Inject
    public ImportPrivateKeyPresenter(Context context, WalletApi dataManager, PluginProvider pluginProvider) {
        super(context, dataManager, pluginProvider);
    }

    @Override
    public void queryAccounts(String privateKey, ListCallback callback) {
        // With no view attached, nothing is queried and the callback never fires.
        if (!isViewAttached()) return;
        showLoadingView();
        applyRxSchedulers(rx.Observable.create((rx.Observable.OnSubscribe<String>) emitter -> {
            try {
                emitter.onNext(new PrivateKeySigner(privateKey).getPublicKey().toString());
            } catch (Exception e) {
                // Any failure while deriving the public key becomes a ChainException with a
                // localized invalid-key message, so the error path gets a readable error instead
                // of the raw exception.
                emitter.onError(new ChainException("INVALIDPRIVATEKEY_ERROR", getContext().getString(R.string.privatekey_error)));
            }
        })
                .flatMap(s -> TelosManager.getInstance().getRpcClient().getKeyAccounts(s))
                .map(GetKeyAccountsResponse::getAccount_names))
                .subscribe(newSubscriber(new ResponseCallback<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(final ArrayList<String> s) {
                        // A null or empty name list shows an error and skips the callback, so the
                        // next screen never opens without accounts.
                        if (s == null || s.isEmpty()) {
                            showErrorRes(R.string.not_query_to_the_telos_account);
                            return;
                        }
                        if (callback != null) {
                            callback.showList(s);
                        }
                    }
                }));
    }
}
