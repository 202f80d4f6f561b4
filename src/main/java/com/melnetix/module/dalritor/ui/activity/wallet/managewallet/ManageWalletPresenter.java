/*
 * Handles deleting and backing up a Dalritor wallet for the manage-wallet screen, and reports each
 * outcome through the ManageWalletView callbacks. Deleting runs synchronously against the node
 * config from getNodeConfig. A wallet other than the active one is simply removed, while removing
 * the active one also asks the config to switch the active wallet and then acts on the code it
 * returns. Backing up decrypts the wallet with the pay password through an observable and opens
 * the backup screen that matches the chosen BackUpWay.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.widgets.wallet.DalritorWalletFactory;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.dalritor.DalritorConfig;
import app.wallet.core.common.http.exception.ApiException;
import app.kit.core.res.R;

/**
 * Deletes and backs up Dalritor wallets for the management screen.
 */
public class ManageWalletPresenter<V extends ManageWalletContract.ManageWalletView> extends WalletPresenter<V> implements ManageWalletContract.ManageWalletPresenterApi<V> {

    @Inject
    public ManageWalletPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    @Override
    public void deleteWallet(BaseDalriTorWalletInfoBean walletInfo) {
        // A null wallet or a detached view both end in the delete-failed error below, without
        // touching stored wallets.
        if (walletInfo != null && isViewAttached()) {
            // An empty address, or one that differs from getActiveWalletAddress(), counts as a
            // non-active wallet. Deletion then needs no switch, and the view gets null to mean
            // that other wallets remain.
            if (TextUtils.isEmpty(walletInfo.getAddress()) || !walletInfo.getAddress().equals(getActiveWalletAddress())) {
                if (getNodeConfig().deleteWalletInfo(walletInfo)) {
                    if (isViewAttached()) {
                        getView().returnDeleteWalletSuccess(null);
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            } else {
                //删除当前正在使用的钱包
                Pair<Integer, BaseDalriTorWalletInfoBean> resultPair = null;
                if (getNodeConfig().deleteWalletInfo(walletInfo)) {
                    // The test-wallet branch needs both a test-net blockchain id and the test bean
                    // type; a test-net id on a plain DalriTorWalletInfoBean falls to the second
                    // branch.
                    if (DalritorConfig.isTestNetId(walletInfo.getBlockchain()) && walletInfo instanceof DalriTorTestWalletInfoBean) {
                        resultPair = getNodeConfig().switchActiveWallet(((DalriTorTestWalletInfoBean) walletInfo));
                    } else if (walletInfo instanceof DalriTorWalletInfoBean) {
                        resultPair = getNodeConfig().switchActiveWallet(((DalriTorWalletInfoBean) walletInfo));
                    }
                    // resultPair stays null when walletInfo matches neither bean type, and that
                    // case reports the delete-failed error.
                    if (resultPair == null) {
                        showErrorRes(R.string.delete_wallet_failed);
                        return;
                    }
                    // Code 0 passes the returned wallet to returnDeleteWalletSuccess and code 1
                    // calls returnNewActiveWallet; any other code, for example 2 or -1, opens the
                    // no-wallet screen.
                    if (resultPair.first == 0) {
                        if (isViewAttached()) {
                            getView().returnDeleteWalletSuccess(resultPair.second);
                        }
                    } else if (resultPair.first == 1) {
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
            }
        } else {
            showErrorRes(R.string.delete_wallet_failed);
        }
    }

    /**
     * Does nothing when no view is attached; otherwise the wallet is decrypted with payPwd inside
     * the observable and the result arrives in onNext.
     */
    @Override
    public void backUpWallet(BaseWalletAbstract wallet, String payPwd,BackUpWay backUpWay) {
        if (isViewAttached()) {
            applyRxSchedulers(DalritorWalletFactory.decryptWalletObservable(wallet, payPwd))
                    .subscribe(new BaseSubscriber<Pair<BaseDalriTorWalletInfoBean,KeypairsBean>>(getContext()) {
                        @Override
                        public void onApiError(ApiException e) {
                            // Errors from decryption go to the shared handleError with false as
                            // its second argument.
                            handleError(e, false);
                        }
                        @Override
                        public void onNext(Pair<BaseDalriTorWalletInfoBean,KeypairsBean> bean) {
                            BaseDalriTorWalletInfoBean walletInfoBean = bean.first;
                            KeypairsBean keypairsBean = bean.second;
                            // The branches compare getType() values, so any BackUpWay whose type
                            // matches none of KeyStore, PrivateKey or Mnemonic falls through to
                            // showDeleteWalletDialog.
                            if(backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                if(isViewAttached()){
                                    // The keystore comes from the decrypted wallet bean, while the
                                    // private key and mnemonic below come from the key-pair bean.
                                    getView().openBackUpKeyStoreActivity(walletInfoBean.getKeystore());
                                }
                            }else if(backUpWay.getType() == BackUpWay.PrivateKey.getType()){
                                if(isViewAttached()){
                                    getView().openBackUpPrivateKeyActivity(keypairsBean.getPrivateKey());
                                }
                            }else if(backUpWay.getType() == BackUpWay.Mnemonic.getType()){
                                if(isViewAttached()){
                                    getView().openBackUpMnActivity(keypairsBean.getMnemonic(),walletInfoBean.getAddress());
                                }
                            }else {
                                if(isViewAttached()){
                                    getView().showDeleteWalletDialog();
                                }
                            }
                        }
                    });
        }
    }

}
