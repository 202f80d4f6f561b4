/*
 * Presenter for managing one NEO wallet. It removes the wallet from the node config and tells the
 * view which screen state follows, and it restores a wallet so its keystore or private key can go
 * to a backup screen. deleteWallet runs synchronously on the caller's thread. backUpWallet builds
 * an Rx observable through NeoWalletHelper, wraps it with the base class's applyRxSchedulers and
 * takes results in a ProgressSubscriber. Every view callback is checked with isViewAttached,
 * because the view can detach between steps.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.neoutils.NeoWalletHelper;

import rx.Observable;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.core.wallet.neo.R;

public class ManageNeoWalletPresenterImpl<V extends ManageNeoWalletContract.ManageNeoWalletView> extends WalletPresenter<V>
        implements ManageNeoWalletContract.ManageNeoWalletPresenter<V> {

    @Inject
    public ManageNeoWalletPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    /**
     * 删除钱包
     */
    @Override
    public void deleteWallet(NeoWalletInfoBean walletInfoBean) {
        // A null wallet and a detached view both end here with the generic delete-failed message.
        if (walletInfoBean == null || !isViewAttached()) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }

        // 当前活跃钱包为删除钱包
        if (!TextUtils.isEmpty(walletInfoBean.getAddress()) && walletInfoBean.getAddress()
                .equals(getActiveWalletAddress())) {
            // The wallet is removed first, and the active wallet is reset only if removal
            // succeeded, so a failed removal leaves the active address as it was.
            if (getNodeConfig().removeNeoWallet(walletInfoBean)) {
                // The first element of the result pair picks the outcome. For 0, the second
                // element is passed to returnDeleteWalletSuccess. For 1, returnNewActiveWallet is
                // called. Any other code opens the no-wallet screen.
                Pair<Integer, NeoWalletInfoBean> resultPair = getNodeConfig().resetActiveWallet(walletInfoBean);
                if (resultPair.first == 0) {
                    if (isViewAttached()) {
                        getView().returnDeleteWalletSuccess(resultPair.second);
                    }
                } else if (resultPair.first == 1){
                    if (isViewAttached()) {
                        getView().returnNewActiveWallet();
                    }
                } else {
                    if (isViewAttached()) {
                        getView().openNoWalletActivity();
                    }
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        } else {
            // 非当前活跃钱包

            if (getNodeConfig().removeNeoWallet(walletInfoBean)) {
                if (isViewAttached()) {
                    // Passes null because no replacement wallet is involved when a wallet that is
                    // not active is removed.
                    getView().returnDeleteWalletSuccess(null);
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        }
    }

    @Override
    public void backUpWallet(String password, String tipString, BackUpWay backUpWay) {
        // With no view attached, nothing is restored and no callback fires.
        if (isViewAttached()) {
            // tipString is passed first and password second. The emitted pair carries the restored
            // wallet in first and, in second, the string that is later sent to the private-key
            // backup screen.
            Observable<Pair<NeoWalletInfoBean, String>> observable = NeoWalletHelper.restoreNeoWalletByEncryptedKey(tipString, password);

            applyRxSchedulers(observable)
                    .subscribe(new ProgressSubscriber<Pair<NeoWalletInfoBean, String>>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            handleError(e, false);
                        }

                        @Override
                        public void onNext(Pair<NeoWalletInfoBean, String> neoWalletInfoBeanStringPair) {
                            NeoWalletInfoBean neoWalletInfoBean = neoWalletInfoBeanStringPair.first;

                            // The backup way is chosen by comparing getType values. KeyStore
                            // forwards the restored keystore, PrivateKey forwards the pair's
                            // second string, and any other way shows the delete dialog instead.
                            if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpKeyStoreActivity(neoWalletInfoBean.getKeystore());
                                }
                            } else if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpPrivateKeyActivity(neoWalletInfoBeanStringPair.second);
                                }
                            } else {
                                if (isViewAttached()) {
                                    getView().showDeleteWalletDialog();
                                }
                            }
                        }
                    });
        }
    }

}
