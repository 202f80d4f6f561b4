/*
 * Looks up which BOS accounts a private key controls and hands their names to a ListCallback.
 * importPrivateKey derives the public key inside the observable, so a rejected key becomes a
 * ChainException carrying a localized message. It then asks the RPC service for accounts tied to
 * that key and keeps only the name list. A non-empty list goes to the callback; a null or empty
 * one shows a not-found error.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import app.kit.core.res.R;
import app.callback.account.ListCallback;
import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import eos.bos.BosManager;

public class ImportByPrivateKeyPresenter<V extends ImportByPrivateKeyContract.View2>
        extends WalletPresenter<V>
        implements ImportByPrivateKeyContract.Presenter<V> {

    @Inject
    public ImportByPrivateKeyPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void importPrivateKey(String privateKey, ListCallback callback) {
        // No lookup starts and the callback is never called when the view is detached.
        if (!isViewAttached()) {
            return;
        }

        showLoadingView();

        applyRxSchedulers(Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                subscriber.onNext(new PrivateKeySigner(privateKey).getPublicKey().toString());
            } catch (Exception e) {
                // Every failure of key parsing is reported as the same invalid-key error, whatever
                // its cause.
                subscriber.onError(
                        new ChainException("INVALIDPRIVATEKEY_ERROR",
                                getContext().getString(R.string.privatekey_error)));
            }
        }).flatMap(new Func1<String, Observable<GetKeyAccountsResponse>>() {
            @Override
            public Observable<GetKeyAccountsResponse> call(String s) {
                // Runs only after a public key was produced, so no RPC is made for a rejected key.
                return BosManager.getInstance().getEosRpcService().getKeyAccounts(s);
            }
        }).map(new Func1<GetKeyAccountsResponse, ArrayList<String>>() {
            @Override
            public ArrayList<String> call(GetKeyAccountsResponse getKeyAccountsResponse) {

                return getKeyAccountsResponse.getAccount_names();
            }
        })).subscribe(newSubscriber(new ResponseCallback<ArrayList<String>>() {
            @Override
            public void onSubscribe(ChainException exception) {
                super.onSubscribe(exception);
                handleEosError(exception);
            }

            @Override
            public void onNext(ArrayList<String> strings) {
                if (strings != null && !strings.isEmpty()) {
                    if (callback != null) {
                        callback.showList(strings);
                    }
                } else {
                    // Null and empty both mean no account was found for the key, and the callback
                    // is not called.
                    showErrorRes(R.string.not_query_to_the_bos_account);
                }
            }
        }));
    }
}
