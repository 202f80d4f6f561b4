/*
 * Runs two background flows through applyRxSchedulers and a ProgressSubscriber, then reports to
 * the attached view. createWallet maps the signature type to an address protocol, imports the
 * keystore into a wallet bean and key pair, names the bean, and passes bean and private key to the
 * view. saveWallet inserts the bean, stores its token list, marks it active and emits it. Both
 * flows report failure as a null item, which onNext turns into the save_wallet_failed message,
 * while thrown errors reach onError and show a toast.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;
import app.dalritor.DalritorConfig;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;
import com.melnetix.module.dalritor.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import javax.inject.Inject;

/**
 * Builds a Dalritor wallet from a keystore and stores wallets together with their token list.
 */
public class CreateWalletPresenter<V extends CreateWalletContract.CreateWalletView> extends WalletPresenter<V> implements CreateWalletContract.CreateWalletPresenterContract<V> {

    @Inject
    public CreateWalletPresenter(Context mContext, WalletApi walletApi, PluginProvider nodeConfig) {
        super(mContext, walletApi, nodeConfig);
    }

    @Override
    public void createWallet(final String walletName, final String keystore, final String password, SignatureType type) {
        // With no view attached nothing starts, so no import runs and no error is shown.
        if (!isViewAttached()) {
            return;
        }
        // Any type other than SigTypeBLS, including null, ends as SECP256K1. The Secp256k1 branch
        // only restates this default.
        Address2.Protocol2 protocol2 = Address2.Protocol2.SECP256K1;
        if (type == SignatureType.SigTypeSecp256k1) {
            protocol2 = Address2.Protocol2.SECP256K1;
        } else if (type == SignatureType.SigTypeBLS) {
            protocol2 = Address2.Protocol2.BLS;
        }
        applyRxSchedulers(DalritorWalletFactory.importKeystoreObservable(protocol2, keystore, DalritorConfig.isTestNetId(password))
                .map(new Func1<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>, Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>() {
                    @Override
                    public Pair<BaseDalriTorWalletInfoBean, KeypairsBean> call(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> walletInfoBeanKeypairsBeanPair) {
                        // A null pair or a missing node config becomes a null item rather than an
                        // error, so it reaches onNext, not onError. For example, with
                        // getNodeConfig() null the user sees save_wallet_failed.
                        if (walletInfoBeanKeypairsBeanPair != null && getNodeConfig() != null) {
                            // The bean is changed in place, so the pair sent downstream carries
                            // the name the user typed.
                            walletInfoBeanKeypairsBeanPair.first.setWalletName(walletName);
                            return walletInfoBeanKeypairsBeanPair;
                        } else {
                            return null;
                        }
                    }
                }))
                .subscribe(new ProgressSubscriber<Pair<BaseDalriTorWalletInfoBean, KeypairsBean>>(getContext()) {

                    @Override
                    public void onError(ApiException e) {
                        // The base subscriber's handling is kept, and the toast is added after it.
                        super.onError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(Pair<BaseDalriTorWalletInfoBean, KeypairsBean> walletInfoBeanKeypairsBeanPair) {
                        if (walletInfoBeanKeypairsBeanPair != null) {
                            // Checked again because the view may have detached while the import
                            // ran.
                            if (isViewAttached()) {
                                getView().openCreateWalletSuccessActivity(walletInfoBeanKeypairsBeanPair.first, walletInfoBeanKeypairsBeanPair.second.getPrivateKey());
                            }
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                });
    }

    /**
     * walletName holds the whole wallet bean. The flow emits the bean on success and null on any
     * failure, each followed by onCompleted.
     */
    public void saveWallet(final BaseDalriTorWalletInfoBean walletName, final String password) {

        applyRxSchedulers(Observable.create(new Observable.OnSubscribe<BaseDalriTorWalletInfoBean>() {
            @Override
            public void call(Subscriber<? super BaseDalriTorWalletInfoBean> subscriber) {
                // First of three dependent steps. The token list is saved only after the wallet
                // row exists.
                boolean isDalriTorSaveSuccess = getNodeConfig().insertWallet(walletName);
                if (isDalriTorSaveSuccess) {
                    // The token list is built from the new wallet's id and its test flag, so it
                    // cannot be built before a successful insert.
                    boolean insertTokenSuccess = getNodeConfig().saveTokenMarket(DalritorConfig.buildTokenList(walletName.getId(), DalritorConfig.isTestWallet(walletName)));
                    if (insertTokenSuccess) {
                        // Test wallets become active with 29 as the first ActiveWallet argument,
                        // and all others with 24.
                        if (DalritorConfig.isTestWallet(walletName)) {
                            setActiveWallet(new ActiveWallet(29, walletName.getAddress()));
                        } else {
                            setActiveWallet(new ActiveWallet(24, walletName.getAddress()));
                        }
                        subscriber.onNext(walletName);
                        subscriber.onCompleted();
                        // Returning here keeps the null fallback below from being emitted as a
                        // second item.
                        return;
                    } else {
                        // tokens could not be stored, so the saved wallet is removed again
                        getNodeConfig().deleteWallet(walletName);
                    }
                }
                // Reached when the insert fails, or after a failed token save has been rolled
                // back. Null is the only failure signal this flow sends.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })).subscribe(new ProgressSubscriber<BaseDalriTorWalletInfoBean>(getContext()) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean) {
                // Null means the save did not complete on either path above.
                if (baseDalriTorWalletInfoBean != null) {
                    if (isViewAttached()) {
                        getView().returnCreateDalriTorWalletInfoSuccessful(baseDalriTorWalletInfoBean);
                    }
                } else {
                    showErrorRes(R.string.save_wallet_failed);
                }
            }
        });
    }
}
