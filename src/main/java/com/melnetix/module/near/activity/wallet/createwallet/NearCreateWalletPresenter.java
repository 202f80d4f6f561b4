/*
 * Drives the NEAR wallet create and import screens: it builds wallets, saves them, checks an
 * account's access keys, and reports each outcome to the bound view. Wallets are built by the
 * "near" plugin's createWallet observable. They are then saved through the node config with
 * saveWallet, updateWallet and saveTokenMarkets, and on success are made the active wallet with
 * code 30. Each async result runs through applyRxSchedulers and newSubscriber with a
 * ResponseCallback, whose errors go to handleEosError. checkAccount passes the raw access-key JSON
 * to its ErrorCallback. verifyPublicKey parses that same result.keys shape and calls importKeypair
 * when a key matches.
 */
package com.melnetix.module.near.activity.wallet.createwallet;

import android.content.Context;

import com.github.ontio.crypto.Base58;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;

import app.callback.ErrorCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import near.rpc.NearManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import wallet.kit.common.res.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NearCreateWalletPresenter<V extends CreateNearWalletContract.View2> extends WalletPresenter<V> implements CreateNearWalletContract.Presenter<V> {

    /**
     * Built by NearCreateWalletPresenter_Factory, which passes the three provider values straight
     * through.
     */
    @Inject
    public NearCreateWalletPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void saveKeypair(final KeypairsBean keypairsBean, String name) {
        // Only this create path sets setHashMn(true); importKeypair sets just the wallet type, 0
        // in both cases.
        keypairsBean.setHashMn(true);
        keypairsBean.setWalletType(0);
        applyRxSchedulers(getPluginConfig().getPlugin("near").createWallet(name, keypairsBean))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract walletAbstract) {
                        // A null wallet from the plugin shows save_wallet_failed; a non-null one
                        // opens the success screen with the keypair's mnemonic.
                        if (walletAbstract != null) {
                            if (isViewAttached()) {
                                getView().openCreateWalletSuccessActivity(walletAbstract, keypairsBean.getMnemonic());
                            }
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));
    }

    /**
     * Saves the wallet and then its plugin token markets, looked up by wallet id; only when both
     * succeed does it activate the wallet and emit it.
     */
    public void backUpWallet(BaseWalletAbstract wallet) {
        applyRxSchedulers(Observable
                .create(new Observable.OnSubscribe<BaseWalletAbstract>() {
                    @Override
                    public void call(Subscriber<? super BaseWalletAbstract> subscriber) {
                        if (getNodeConfig().saveWallet(wallet)) {
                            List<TokenMarketBean> tokenList = getPluginConfig().getPlugin("near").getTokenMarkets(wallet.getId());
                            if (getNodeConfig().saveTokenMarkets(tokenList)) {
                                setActiveWallet(new ActiveWallet(30, wallet.getAddress()));
                                subscriber.onNext(wallet);
                                subscriber.onCompleted();
                                return;
                            } else {
                                // If saving the token markets fails, saveWallet is called once
                                // more and the flow still falls through to emit null.
                                getNodeConfig().saveWallet(wallet);
                            }
                        }
                        // Any failed step ends here; the null emission fails the onNext check
                        // below, so the view gets neither a success nor an error message.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BaseWalletAbstract walletAbstract) {
                        if (walletAbstract != null) {
                            if (isViewAttached()) {
                                getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                            }
                        }
                    }
                }));
    }

    @Override
    public void importKeypair(final KeypairsBean keypairsBean, String name) {
        keypairsBean.setWalletType(0);
        // subscribeOn(io) keeps the password and database work in map off the main thread.
        applyRxSchedulers(getPluginConfig().getPlugin("near").createWallet(name, keypairsBean)
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseWalletAbstract, BaseWalletAbstract>() {
                    @Override
                    public BaseWalletAbstract call(BaseWalletAbstract wallet) {
                        // Stores an empty pay password under the wallet's blockchain and address.
                        PayPasswordManager.getInstance().savePassword(getContext(), wallet.getBlockchain(), wallet.getAddress(), "");

                        // reuse the stored wallet's id when this address was imported before
                        BaseWalletAbstract dbWallet = getNodeConfig().findWalletByClass(NearWalletInfoBean.class, keypairsBean.getAddress());
                        // The lookup uses the keypair's address, not the wallet's. A match gets an
                        // update that keeps the stored id and skips saving token markets.
                        if (dbWallet != null) {
                            wallet.setId(dbWallet.getId());
                            if (getNodeConfig().updateWallet(wallet)) {
                                setActiveWallet(new ActiveWallet(30, wallet.getAddress()));
                                return wallet;
                            } else {
                                // A failed update falls back to one saveWallet call, then returns
                                // null.
                                getNodeConfig().saveWallet(wallet);
                            }
                        } else {
                            if (getNodeConfig().saveWallet(wallet)) {
                                List<TokenMarketBean> tokenList = getPluginConfig().getPlugin("near").getTokenMarkets(wallet.getId());
                                if (getNodeConfig().saveTokenMarkets(tokenList)) {
                                    setActiveWallet(new ActiveWallet(30, wallet.getAddress()));
                                    return wallet;
                                } else {
                                    getNodeConfig().saveWallet(wallet);
                                }
                            }
                        }
                        // Null reaches onNext, which ignores it, so import failures reach the view
                        // without a message.
                        return null;
                    }
                })).subscribe(newSubscriber(new ResponseCallback<BaseWalletAbstract>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(BaseWalletAbstract walletAbstract) {
                if (walletAbstract != null) {
                    if (isViewAttached()) {
                        getView().backUpMnemonicSuccess(walletAbstract.getAddress());
                    }
                }
            }
        }));
    }

    /**
     * Imports the keypair in two cases. The account has no keys and publicKey equals the keypair's
     * Base58 public key re-encoded by ByteStringCodec, or one of the account's listed keys matches
     * that Base58 key. Otherwise it shows mnemonic_phrase_invalid.
     */
    public void verifyPublicKey(KeypairsBean keypairsBean, String publicKey, String result) {
        String s = null;
        try {
            // A Base58 decode failure leaves s null, so the empty-keys shortcut can only fail and
            // only the list comparison can match.
            s = ByteStringCodec.encode(Base58.decode(keypairsBean.getPublicKey()));
        } catch (Exception e) {
            // s stays null when the key cannot be decoded
        }
        try {
            org.json.JSONArray keys = new org.json.JSONObject(result).getJSONObject("result").getJSONArray("keys");
            // An empty key list whose publicKey differs from s skips the loop, which runs zero
            // times, and ends in the invalid-mnemonic error. publicKey is also passed to
            // importKeypair as the wallet name.
            if ((keys == null || keys.length() == 0) && publicKey.equals(s)) {
                this.importKeypair(keypairsBean, publicKey);
                return;
            }
            for (int i = 0; i < keys.length(); i++) {
                org.json.JSONObject jsonObjectWrapper = (org.json.JSONObject) keys.get(i);
                String jsonObject = jsonObjectWrapper.getString("public_key");
                // drop the key type prefix before comparing
                jsonObject = jsonObject.substring(8);
                if (jsonObject.equals(keypairsBean.getPublicKey())) {
                    this.importKeypair(keypairsBean, publicKey);
                    return;
                }
            }
            showErrorRes(R.string.mnemonic_phrase_invalid);
            getView().hideLoading();
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            showErrorRes(R.string.mnemonic_phrase_invalid);
            if (isViewAttached()) {
                getView().hideLoading();
            }
        }
    }

    /**
     * Shows the loading indicator and asks the NEAR service for name's access key list. On success
     * the indicator is left showing; only the error path hides it.
     */
    @Override
    public void checkAccount(String name, ErrorCallback errorCallback) {
        getView().showLoading();
        applyRxSchedulers(NearManager.getInstance().getService().viewAccessKeyList(name))
                .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        if (result != null) {
                            JsonObject result1 = result.getAsJsonObject("result");
                            JsonArray keys = result1.getAsJsonArray("keys");
                            // With no keys, a name of exactly 64 characters still gets the JSON
                            // through errorCallback; any other name shows account_not_exist.
                            if (keys == null || keys.size() == 0) {
                                if (name.length() == 64) {
                                    errorCallback.showError(result.toString());
                                } else {
                                    showErrorRes(R.string.account_not_exist);
                                }
                            } else {
                                // Any non-empty key list hands the whole response, as a JSON
                                // string, to errorCallback.
                                errorCallback.showError(result.toString());
                            }
                        }
                    }
                }));
    }
}
