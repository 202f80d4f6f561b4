/*
 * Finds the accounts that belong to a private key. Inside an observable, the key is turned into
 * its public key, which is sent to the RPC getKeyAccounts call. The response is then reduced to
 * its list of account names. The chain is wrapped by applyRxSchedulers and subscribed through
 * newSubscriber. A non-empty list goes to the callback, while an empty or null list shows a
 * not-found message.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import app.callback.account.ListCallback;
import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.kit.core.res.R;

public class ImportByPrivateKeyPresenter<V extends ImportByPrivateKeyContract.View2> extends WalletPresenter<V> implements ImportByPrivateKeyContract.Presenter<V> {

    @Inject
    public ImportByPrivateKeyPresenter(Context mContext, WalletApi mRepositoryManager, PluginProvider pluginProvider) {
        super(mContext, mRepositoryManager, pluginProvider);
    }

    @Override
    public void importByPrivateKey(String privateKey, final ListCallback callback) {

        // Returns without showing the loading view or calling the callback when no view is
        // attached.
        if (!isViewAttached()) return;
        showLoadingView();
        applyRxSchedulers(rx.Observable
                .create((rx.Observable.OnSubscribe<String>) subscriber -> {
                    try {
                        // Any exception while parsing the key, whatever its cause, is replaced by
                        // a ChainException with a localized message, so the subscriber sees one
                        // error code for every bad key.
                        PrivateKeySigner privateKeySigner = new PrivateKeySigner(privateKey);
                        String publicKey = privateKeySigner.getPublicKey().toString();
                        // Emits a single public key, so flatMap issues exactly one RPC lookup for
                        // it.
                        subscriber.onNext(publicKey);
                    } catch (Exception e) {
                        subscriber.onError(new ChainException("INVALIDPRIVATEKEY_ERROR", getContext().getString(R.string.privatekey_error)));
                    }
                })
                .flatMap(new rx.functions.Func1<String, rx.Observable<GetKeyAccountsResponse>>() {
                    @Override
                    public rx.Observable<GetKeyAccountsResponse> call(String s) {
                        return EosApiService.getInstance().getRpcApi().getKeyAccounts(s);
                    }
                })
                .map(new rx.functions.Func1<GetKeyAccountsResponse, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> call(GetKeyAccountsResponse getKeyAccountsResponse) {
                        return getKeyAccountsResponse.getAccount_names();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(ArrayList<String> accountName) {
                        // A key with no accounts gives a null or empty list, and both show the
                        // not-found message instead of calling the callback. A non-empty list with
                        // a null callback is dropped silently.
                        if (accountName != null && !accountName.isEmpty()) {
                            if (callback != null) {
                                callback.showList(accountName);
                            }
                        } else {
                            showErrorRes(R.string.not_query_to_the_yas_account);
                        }
                    }
                }));

    }
}
