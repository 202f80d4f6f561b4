package com.melnetix.module.soltarix.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import app.callback.account.ListCallback;
import app.chain.error.ChainException;
import app.kit.core.res.R;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixManager;

/**
 * Looks up the SoltaRix accounts that hold the public key of a given private key.
 */
public class SoltaRixImportByPrivateKeyPresenter<V extends SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView>
        extends WalletPresenter<V>
        implements SoltaRixImportByPrivateKeyContract.Presenter<V> {

    @Inject
    public SoltaRixImportByPrivateKeyPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void importPrivateKey(String privateKey, ListCallback callback) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                subscriber.onNext(new PrivateKeySigner(privateKey).getPublicKey().toString());
            } catch (Exception e) {
                subscriber.onError(new ChainException("INVALIDPRIVATEKEY_ERROR",
                        getContext().getString(R.string.privatekey_error)));
            }
        }).flatMap(publicKey -> SoltaRixManager.getInstance().getApi().getKeyAccounts(publicKey))
                .map(response -> response.getAccount_names()))
                .subscribe(newSubscriber(new ResponseCallback<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                        handleEosError(exception);
                    }

                    @Override
                    public void onNext(ArrayList<String> names) {
                        if (names != null && !names.isEmpty()) {
                            if (callback != null) {
                                callback.showList(names);
                            }
                        } else {
                            showErrorRes(R.string.not_query_to_the_eos_account);
                        }
                    }
                }));
    }
}
