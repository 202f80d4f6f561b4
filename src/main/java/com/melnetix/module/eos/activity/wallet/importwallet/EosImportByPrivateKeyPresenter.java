/*
 * Turns a private key or a mnemonic into a public key, asks the chain RPC client which accounts
 * hold that key, and hands the names to a ListCallback. Both methods share one shape. Each returns
 * at once if no view is attached, then shows the loading view. It builds the public key inside an
 * Observable so any failure becomes a ChainException, swaps the key for the RPC result, and maps
 * that to its account names. Errors go through handleEosError, and an empty result shows an error
 * message instead of calling back.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.eos.api.EosManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import codec.hex.HexUtils;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.crypto.mnemonic.Bip39Mnemonic;
import app.crypto.mnemonic.KeyDerivation;
import model.pair.ChineseMnemonicWords;
import model.pair.CipherStepOne;
import app.callback.account.ListCallback;
import shared.wallet.core.eos.R;

public class EosImportByPrivateKeyPresenter<V extends EosImportByPrivateKeyContract.View2> extends WalletPresenter<V>
        implements EosImportByPrivateKeyContract.Presenter<V> {

    @Inject
    public EosImportByPrivateKeyPresenter(Context mContext, WalletApi mDataManager, PluginProvider usePlugins) {
        super(mContext, mDataManager, usePlugins);
    }

    /**
     * isMn selects the mnemonic path, where the words are turned into entropy and back into a
     * mnemonic word list before seeding; when it is false, the input goes to mnemonicToSeed as it
     * is. The derived hex key is then checked with validate(), and its public key is queried. On
     * success, showList receives the names together with the original input.
     */
    public void decryptAndQueryAccounts(String mnOrPrivatekey, boolean isMn, ListCallback listCallback) {
        // With no view attached nothing happens at all, and listCallback is never called.
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            try {
                // 194 is the BIP44 coin type used for the key derivation
                String privateKey = HexUtils.toHexString(KeyDerivation.deriveKeyOnMainNet(Bip39Mnemonic.mnemonicToSeed(isMn
                        ? Bip39Mnemonic.entropyToMnemonic(Bip39Mnemonic.mnemonicToEntropy(mnOrPrivatekey, CipherStepOne.INSTANCE), ChineseMnemonicWords.INSTANCE)
                        : mnOrPrivatekey, ""), 194));
                PrivateKeySigner signer = new PrivateKeySigner(privateKey);
                signer.validate();
                subscriber.onNext(signer.getPublicKey().toString());
            } catch (Exception e) {
                // Every failure in derivation or validation, whatever its cause, is reported as
                // the same invalid-mnemonic error.
                subscriber.onError(new ChainException("INVALIDPRIVATEKEY_ERROR", getContext().getString(R.string.invaild_mnenic)));
            }
        }).flatMap(accountKey -> EosManager.getInstance().getRpcClient().getKeyAccounts(accountKey))
                .map(GetKeyAccountsResponse::getAccount_names))
                .subscribe(newSubscriber(new ResponseCallback<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(ArrayList<String> strings) {
                        // A null or empty list counts as no account found, and listCallback is not
                        // told.
                        if (strings == null || strings.isEmpty()) {
                            showErrorRes(R.string.not_query_to_the_eos_account);
                        } else {
                            if (listCallback != null) {
                                listCallback.showList(strings,mnOrPrivatekey);
                            }
                        }
                    }
                }));
    }

    /**
     * Unlike decryptAndQueryAccounts, the key is used directly and validate() is not called; only
     * the signer constructor or getPublicKey throwing leads to the private-key error.
     */
    @Override
    public void queryAccountsByPrivateKey(String privateKey, ListCallback listCallback) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(rx.Observable.create((rx.Observable.OnSubscribe<String>) subscriber -> {
            try {
                subscriber.onNext(new PrivateKeySigner(privateKey).getPublicKey().toString());
            } catch (Exception e) {
                subscriber.onError(new ChainException("INVALIDPRIVATEKEY_ERROR", getContext().getString(R.string.privatekey_error)));
            }
        }).flatMap(accountKey -> EosManager.getInstance().getRpcClient().getKeyAccounts(accountKey))
                .map(GetKeyAccountsResponse::getAccount_names))
                .subscribe(newSubscriber(new ResponseCallback<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(ArrayList<String> strings) {
                        if (strings == null || strings.isEmpty()) {
                            showErrorRes(R.string.not_query_to_the_eos_account);
                        } else {
                            if (listCallback != null) {
                                // Here showList gets only the names, not the key.
                                listCallback.showList(strings);
                            }
                        }
                    }
                }));
    }
}
