package com.melnetix.module.main.ui.activity.lock;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import org.json.JSONObject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unlocks the app: checks the password of the chosen wallet through its chain plugin, or the
 * identity password by decrypting the identity's mnemonic, and asks the cloud account whether a
 * PIN is set.
 */
public class LockPresenter<V extends LockContract.View> extends WalletPresenter<V> implements LockContract.Presenter<V> {

    @Inject
    public LockPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * A wallet whose chain has no plugin cannot be checked and counts as a failed attempt.
     */
    public void verifyWalletPassword(BaseWalletAbstract wallet, String password) {
        PluginApi plugin = wallet == null ? null : getPluginConfig().getPlugin(wallet.getBlockchain());
        if (plugin == null) {
            if (isViewAttached()) {
                getView().returnVerifyFailed();
            }
            return;
        }
        plugin.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
                if (isViewAttached()) {
                    getView().returnVerifyFailed();
                }
            }

            @Override
            public void keypairCallBack(KeypairsBean keypair) {
                if (isViewAttached()) {
                    getView().returnVerifySuccess();
                }
            }
        });
    }

    /**
     * The password is right when it decrypts the stored identity mnemonic to a non-empty phrase.
     */
    public void verifyIdentityPassword(String password) {
        IdentityDb identityDb = getNodeConfig().getIdentityDb();
        if (identityDb == null) {
            if (isViewAttached()) {
                getView().returnVerifyFailed();
            }
            return;
        }
        identityDb.decryptMnemonic(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mnemonic -> {
                    if (isViewAttached()) {
                        if (TextUtils.isEmpty(mnemonic)) {
                            getView().returnVerifyFailed();
                        } else {
                            getView().returnVerifySuccess();
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().returnVerifyFailed();
                    }
                });
    }

    /**
     * Only a successful reply reports the PIN state; error code 8005 (signed out) clears the
     * stored user.
     */
    public void checkPinedStatus() {
        applyRxSchedulers(getNodeConfig().getPinStatus())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if ("8005".equals(e.getCode())) {
                            getNodeConfig().setUser(new User());
                        }
                    }

                    @Override
                    public void onNext(String body) {
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        try {
                            JSONObject result = new JSONObject(body);
                            if (result.optBoolean("success")) {
                                if (isViewAttached()) {
                                    getView().returnPinedStatus(result.optJSONObject("data").optBoolean("pin"));
                                }
                            } else if (result.optJSONObject("data") != null && result.optJSONObject("data").optLong("errCode") == 8005L) {
                                getNodeConfig().setUser(new User());
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
