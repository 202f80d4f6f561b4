/*
 * Deletes an Ontology wallet from the app's node configuration and, for the active wallet, from
 * the OntSdk wallet file too, and prepares backups by re-importing an account with the user's
 * password. After deleting the active wallet, the code returned by removeWalletAndGetNext picks
 * whether the view posts success, restarts at the main screen or goes to the no-wallet screen.
 * Backup runs through applyRxSchedulers and routes the result to one of the view's backup screens
 * or to the delete dialog. Failures are reported as string resources through showErrorRes.
 */
package com.melnetix.module.ont.ui.manageaccount;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.github.ontio.OntSdk;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.ont.OntWalletHelper;
import com.melnetix.module.common.utils.AppConfigUtils;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.core.module.ont.R;

import java.io.IOException;
import java.net.MalformedURLException;

import javax.inject.Inject;

public class OntManagePresenter<V extends OntManageContract.OntManageViewContract> extends WalletPresenter<V> implements OntManageContract.OntManagePresenterContract<V> {

    @Inject
    public OntManagePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void deleteWallet(OntWalletInfoBean walletInfo) {
        // A null wallet or a detached view reports failure without touching storage.
        if (walletInfo == null || !isViewAttached()) {
            showErrorRes(R.string.delete_wallet_failed);
            return;
        }

        // Only the active wallet is also removed from the SDK wallet file; an empty address falls
        // through to the configuration-only branch.
        if (!TextUtils.isEmpty(walletInfo.getAddress()) && walletInfo.getAddress().equals(getActiveWalletAddress())) {
            boolean db_delete = getNodeConfig().deleteWallet(walletInfo);
            try {
                OntSdk wm = OntSdk.getInstance();
                //openwallet
                wm.setRestful(AppConfigUtils.getDappNodeUrl());
                // The SDK wallet file is kept in the app's private "wallet" file.
                wm.openWalletFile(new java.io.File(getContext().getFilesDir(), "wallet").getPath());
                boolean sdk_delete = wm.getWalletMgr().getWallet().removeAccount(walletInfo.getAddress());
                // The wallet file is written whether or not removeAccount found the address.
                wm.getWalletMgr().writeWallet();
                // Both removals have to report true before the follow-up wallet is chosen;
                // otherwise only the failure message is shown.
                if (db_delete && sdk_delete) {
                    Pair<Integer, OntWalletInfoBean> pair = getNodeConfig().removeWalletAndGetNext(walletInfo);
                    // pair.first picks the follow-up: 0 reports success with pair.second, 1
                    // restarts at the main screen, and any other value goes to the no-wallet
                    // screen.
                    if (pair.first == 0) {
                        if (isViewAttached()) {
                            getView().returnDeleteWalletSuccess(pair.second);
                        }
                    } else if (pair.first == 1) {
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
            } catch (MalformedURLException e) {
                e.printStackTrace();
                showErrorRes(R.string.delete_wallet_failed);
            } catch (Exception e) {
                e.printStackTrace();
                showErrorRes(R.string.delete_wallet_failed);
            }
        } else {
            // A wallet that is not the active one is removed from the configuration only, and
            // success is reported with a null bean.
            boolean db_delete = getNodeConfig().deleteWallet(walletInfo);
            if (db_delete){
                if (isViewAttached()) {
                    getView().returnDeleteWalletSuccess(null);
                }
            } else {
                showErrorRes(R.string.delete_wallet_failed);
            }
        }
    }

    @Override
    public void backUpWallet(String address, String password, final BackUpWay backUpWay) {
        if (isViewAttached()) {
            // The stored bean supplies the name and encrypted key for the re-import; if no wallet
            // matches the address, nothing happens and no error is shown.
            OntWalletInfoBean infoBean = getNodeConfig().findWalletByClass(OntWalletInfoBean.class, address);
            if (infoBean != null) {
                // A wrong password or any other failure arrives in onError, which passes it to
                // handleEosError after the base handling.
                applyRxSchedulers(OntWalletHelper.reimportAccountWithBackup(getContext(),
                        address, infoBean.getWalletName(), password, backUpWay, infoBean.getEncryptedKey())).subscribe(new ProgressSubscriber<OntWalletInfoBean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(OntWalletInfoBean infoBean) {
                        if (infoBean != null) {
                            KeypairsBean keypairsBean = new KeypairsBean();
                            // For every backup type the exported string comes in the result's
                            // keystore field; it is copied into a KeypairsBean and cleared on the
                            // result before dispatch.
                            keypairsBean.setPrivateKey(infoBean.getKeystore());
                            infoBean.setKeystore("");
                            // Types are compared by getType(); anything other than the four backup
                            // types, such as DeleteWallet, opens the delete confirmation.
                            if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpKeyStoreActivity(keypairsBean.getPrivateKey());
                                }
                            } else if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpPrivateKeyActivity(keypairsBean.getPrivateKey());
                                }
                            } else if (backUpWay.getType() == BackUpWay.WIF.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpWIFActivity(keypairsBean.getPrivateKey());
                                }
                            } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                if (isViewAttached()) {
                                    getView().openBackUpMnCodeActivity(keypairsBean.getPrivateKey());
                                }
                            } else {
                                if (isViewAttached()) {
                                    getView().showDeleteWalletDialog();
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
