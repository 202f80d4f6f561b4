/*
 * Presenter that generates a BIP39 mnemonic and creates an identity record from a password, name
 * and mnemonic. Each operation wraps its work in an Observable, passes it through
 * applyRxSchedulers from WalletPresenter and reports the result to the view only while the view is
 * still attached. Errors are shown through showErrorMessage. A save that returns false is reported
 * to the view as a failure message instead.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.content.Context;

import app.crypto.mnemonic.Bip39Mnemonic;
import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.wallet.core.common.http.exception.ApiException;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.Observable;
import rx.Subscriber;

import javax.inject.Inject;

public class IdentityPresenter2<V extends IdentityContract.IdentityView> extends WalletPresenter<V>
        implements IdentityContract.Presenter<V> {
    @Inject
    public IdentityPresenter2(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void generateMnemonic() {

        // Subscription starts the work at once. No reference to it is kept here, so nothing in
        // this class cancels it.
        applyRxSchedulers(
                Observable.create(
                        new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                try {
                                    // 创建助记词
                                    String mnemonic = Bip39Mnemonic.generateMnemonic();
                                    subscriber.onNext(mnemonic);
                                } catch (Exception e) {
                                    // Any exception from generation is sent to the error path
                                    // rather than thrown from call(). The subscriber then receives
                                    // it as an ApiException.
                                    subscriber.onError(e);
                                }
                            }
                        }
                )
        )
                .subscribe(
                        new BaseSubscriber<String>() {
                            @Override
                            public void onError(ApiException ex) {
                                // dismissLoading runs on both the error and success paths, so a
                                // loading indicator does not stay up after either outcome.
                                dismissLoading();
                                showErrorMessage(ex.getMessage());
                            }

                            @Override
                            public void onNext(String mnemonic) {
                                dismissLoading();
                                // The view may have detached while the mnemonic was being
                                // generated. Without this check, getView() would be used on a
                                // screen that is gone.
                                if (isViewAttached()) {
                                    getView().returnMnemonic(mnemonic);
                                }
                            }
                        }
                );
    }

    /**
     * Builds an IdentityDb of identity type 0 from the wallet name, passes the password and
     * mnemonic to encryptMnemonic, then saves it.
     */
    @Override
    public void createWallet(final String password, final String walletName, final String mnemonic) {
        applyRxSchedulers(
                Observable.create(
                        new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                // Only ChainException is caught and forwarded to onError. Other
                                // exceptions are not caught in this block.
                                try{
                                    IdentityDb nodeConfig = new IdentityDb();
                                    nodeConfig.setWalletName(walletName);
                                    nodeConfig.encryptMnemonic(password, mnemonic);
                                    nodeConfig.setIdentityType(0);
                                    // The boolean from saveIdentity is emitted as it is. A false
                                    // result goes to onNext, not onError, and is handled there.
                                    subscriber.onNext(getNodeConfig().saveIdentity(nodeConfig));
                                }catch (ChainException e){
                                    subscriber.onError(e);
                                }
                            }
                        }
                )
        )
                .subscribe(
                        new ProgressSubscriber<Boolean>() {
                            @Override
                            public void onError(ApiException ex) {
                                // super.onError lets ProgressSubscriber run its own error handling
                                // before the message is shown.
                                super.onError(ex);
                                showErrorMessage(ex.getMessage());
                            }

                            @Override
                            public void onNext(Boolean status) {
                                // The Boolean is unboxed here, so saveIdentity must not return
                                // null.
                                if (status) {
                                    if (isViewAttached()) {
                                        getView().returnCreateSuccess();
                                    }
                                } else {
                                    if (isViewAttached()) {
                                        // A save that returned false surfaces as a fixed message
                                        // through the view's onError, and only if the view is
                                        // attached.
                                        getView().onError("创建身份失败");
                                    }
                                }
                            }
                        }
                );

    }
}
