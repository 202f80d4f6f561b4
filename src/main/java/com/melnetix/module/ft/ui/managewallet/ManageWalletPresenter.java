/*
 * Deletes a stored wallet, or decrypts a keystore for backup, and reports each outcome to the
 * attached view. deleteWallet works synchronously on the node config. When the deleted wallet is
 * the active one, it also switches the active wallet and picks a view callback from the result.
 * backUpWallet runs KeypairUtils through applyRxSchedulers and shows the key material that matches
 * the requested BackUpWay.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.ft.R;

public class ManageWalletPresenter<V extends ManageWalletContract.View2> extends WalletPresenter<V> implements ManageWalletContract.Presenter<V> {

    @Inject
    public ManageWalletPresenter(Context context, WalletApi walletRetrofitHelper, PluginProvider pluginProvider) {
        super(context, walletRetrofitHelper, pluginProvider);
    }


    @Override
    public void deleteWallet(FTWalletInfoBean ftWalletInfoBean) {
        // A null bean and a detached view both end in the generic delete-failed error.
        if (ftWalletInfoBean != null && isViewAttached()) {
            // The active-wallet test compares the wallet's name with getActiveWalletAddress(), and
            // an empty name always takes the plain removal branch below.
            if (!TextUtils.isEmpty(ftWalletInfoBean.getWalletName()) && ftWalletInfoBean.getWalletName().equals(getActiveWalletAddress())) {
                if (getNodeConfig().removeWalletInfo(ftWalletInfoBean)) {
                    // Switching happens only after removal has succeeded. The first pair value
                    // selects the callback: 0 reports success with the wallet in second, 1 reports
                    // a new active wallet, and any other value opens the no-wallet screen.
                    // Example: a first value of 2 leads to openNoWalletActivity.
                    Pair<Integer, FTWalletInfoBean> pair = getNodeConfig().switchActiveWallet(ftWalletInfoBean);
                    if (pair.first == 0) {
                        if (isViewAttached()) {
                            getView().returnDeleteWalletSuccess(pair.second);
                        }
                    } else if (pair.first == 1){
                        if (isViewAttached()) {
                            getView().returnNewActiveWallet();
                        }
                    }else {
                        if (isViewAttached()) {
                            getView().openNoWalletActivity();
                        }
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            } else {
                // Removing a wallet that is not active needs no switch, so the success callback
                // gets null as the wallet.
                if (getNodeConfig().removeWalletInfo(ftWalletInfoBean)) {
                    if (isViewAttached()) {
                        getView().returnDeleteWalletSuccess(null);
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    @Override
    public void backUpWallet(String password, String keystore, String address, BackUpWay backUpWay) {
        if (isViewAttached()) {
            // Failures that arrive in onSubscribe(ApiException) go to handleError, with false as
            // its second argument.
            applyRxSchedulers(KeypairUtils.importKeystoreWithMnemonic(password, keystore, address))
                    .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                        @Override
                        public void onSubscribe(ApiException e) {
                            super.onSubscribe(e);
                            handleError(e, false);
                        }

                        @Override
                        public void onNext(KeypairsBean keypairsBean) {
                            // Types are compared by getType(). A BackUpWay that matches none of
                            // KeyStore, PrivateKey or Mnemonic falls through to
                            // showDeleteWalletDialog. Each branch checks the view again because it
                            // may have detached before the result arrived.
                            if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpKeyStoreActivity(keypairsBean.getKeystore());
                                }
                            } else if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpPrivateKeyActivity(keypairsBean.getPrivateKey());
                                }
                            } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpMnActivity(keypairsBean.getMnemonic(), keypairsBean.getAddress());
                                }
                            } else {
                                if (isViewAttached()) {
                                    getView().showDeleteWalletDialog();
                                }
                            }
                        }
                    }

                    );
        }
    }
}
