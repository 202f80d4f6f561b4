/*
 * Finds the ENU account names bound to a private key. importPrivateKey derives the public key
 * inside an Observable and queries the RPC key-accounts endpoint with it. It maps the response to
 * its name list and applies the presenter's schedulers. A non-empty list goes to the callback, an
 * empty or null list shows an error message, and failures go through handleEosError.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.content.Context;

import app.callback.account.ListCallback;
import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.data.network.eos.EosRpcService;
import app.wallet.core.enu.R;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class ImportByPrivateKeyPresenter<V extends ImportByPrivateKeyContract.ImportByPrivateKeyView> extends WalletPresenter<V> implements ImportByPrivateKeyContract.ImportByPrivateKeyOps<V> {

    @Inject
    public ImportByPrivateKeyPresenter(Context context, WalletApi walletApi, PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    @Override
    public void importPrivateKey(String privateKey, ListCallback callback) {
        // No attached view means nothing to show, so the request returns early without calling the
        // callback.
        if(!isViewAttached()){
            return;
        }

        showLoadingView();

        // Derive the public key, then look up the accounts bound to it
        applyRxSchedulers(rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
                    // Any exception from key parsing becomes an INVALIDPRIVATEKEY_ERROR
                    // ChainException with a localized message, so a bad key reaches the same error
                    // path as RPC failures.
                    try {
                        PrivateKeySigner password = new PrivateKeySigner(privateKey);
                        String publicKey = password.getPublicKey().toString();
                        subscriber.onNext(publicKey);
                    } catch (Exception e) {
                        subscriber.onError(new ChainException("INVALIDPRIVATEKEY_ERROR", getContext().getString(R.string.privatekey_error)));
                    }
                })
                .flatMap((String publicKey) -> {
                    // Runs once for each emitted public key, and the source above emits at most
                    // one.
                    return EosRpcService.getInstance().getRpcApi().getKeyAccounts(publicKey);
                })
                .map(new rx.functions.Func1<GetKeyAccountsResponse, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> call(GetKeyAccountsResponse getKeyAccountsResponse) {
                        // The list may be null or empty; onNext checks for both.
                        return getKeyAccountsResponse.getAccount_names();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(ChainException error) {
                        super.onSubscribe(error);
                        handleEosError(error);
                    }

                    @Override
                    public void onNext(ArrayList<String> namelist) {
                        // For example, a list of two names goes to the callback, while an empty
                        // list shows the not-found message and does not navigate.
                        if(namelist != null && !namelist.isEmpty()){
                            // With a null callback, a found list is dropped without any message.
                            if(callback != null) {
                                callback.showList(namelist);
                            }
                        } else {
                            showErrorRes(R.string.not_query_to_the_enu_account);
                        }
                    }
                }));


    }
}
