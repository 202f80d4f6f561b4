/*
 * Handles backup and deletion of BTC wallets for the manage screen. backUpWallet looks up a wallet
 * by database id and recovers its key pair with the given password through applyRxSchedulers. It
 * then opens the mnemonic backup screen or asks the view to show the delete wallet dialog.
 * deleteWallet removes a wallet through the node config and, if it was the active wallet, reports
 * one of three outcomes from resetActiveWallet. Each view callback is checked with isViewAttached,
 * because results can arrive after the view has detached.
 */
package com.melnetix.module.btc.ui.activity.manage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.wallet.BtcWalletManager;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import v.app.core.resources.R;

public class BtcManagePresenter<V extends BtcManageContract.View2> extends WalletPresenter<V> implements BtcManageContract.Presenter<V> {

    @Inject
    public BtcManagePresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * @param id         walletinfo 数据库 id
     * @param password   密码
     */
    @Override
    public void backUpWallet(String id, String password, final BackUpWay backUpWay) {
        // Nothing happens, and no error is shown, when no view is attached, the id matches no
        // wallet, or the wallet type is not 0.
        if (isViewAttached()) {

            final BtcWalletInfoBean walletInfoBean = (BtcWalletInfoBean) getNodeConfig().findWallet(BtcWalletInfoBean.class, id);
            if (walletInfoBean != null) {

                if (walletInfoBean.getWalletType() == 0) {
                    String encryptKey = null;
                    int keyType = -1;
                    // Address type 0 takes the key from getSetWitEncryptedKey with keyType 0; any
                    // other address type uses the normal encrypted key with keyType 1, so the key
                    // and type handed to recoverKeypair always belong together.
                    if (walletInfoBean.getAddressType() == 0) {
                        encryptKey = walletInfoBean.getSetWitEncryptedKey();
                        keyType = 0;
                    } else {
                        encryptKey = walletInfoBean.getNormalEncryptedKey();
                        keyType = 1;
                    }


                    // Recovery uses the wallet's root address together with the password and
                    // backup way; any ApiException it raises is shown below as a password error.
                    applyRxSchedulers(BtcWalletManager.recoverKeypair(
                            getContext(),
                            walletInfoBean.getRootAddress(),
                            password,
                            backUpWay,
                            encryptKey,
                            keyType)).subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showErrorRes(R.string.password_error);
                        }

                        @Override
                        public void onNext(KeypairsBean keypairsBean) {

                            if (walletInfoBean != null) {

                                // For example, a Mnemonic backup opens the backup screen with the
                                // recovered phrase, while any other BackUpWay shows the delete
                                // wallet dialog instead.
                                if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                    if (isViewAttached()){
                                        getView().openBackUpMnCodeActivity(keypairsBean.getMnemonic());
                                    }
                                } else {

                                    if (isViewAttached()){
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

    /**
     * A null wallet or a detached view only shows delete_wallet_failed, without touching storage.
     */
    @Override
    public void deleteWallet(BtcWalletInfoBean walletInfo) {
        if (walletInfo != null && isViewAttached()) {
            // The active-wallet branch runs only when the wallet has a non-empty address equal to
            // getActiveWalletAddress. Otherwise the wallet is simply deleted, and on success the
            // view gets returnDeleteWalletSuccess(null).
            if (!TextUtils.isEmpty(walletInfo.getAddress()) && walletInfo.getAddress().equals(getActiveWalletAddress())) {
                if (getNodeConfig().deleteWallet((BaseWalletAbstract) walletInfo)) {
                    // first holds an int code. A code of 0 passes second to the view, cast to
                    // BtcWalletInfoBean. A code of 1 calls returnNewActiveWallet. Any other value
                    // opens the no-wallet screen. If first is not an Integer, the cast throws.
                    Pair p = getNodeConfig().resetActiveWallet((Object) walletInfo);
                    if ((int) p.first == 0) {
                        if (isViewAttached()){
                            getView().returnDeleteWalletSuccess((BtcWalletInfoBean) p.second);
                        }

                    } else if ((int) p.first == 1) {
                        if (isViewAttached()){

                            getView().returnNewActiveWallet();
                        }
                    } else {
                        if (isViewAttached()){

                            getView().openNoWalletActivity();
                        }
                    }
                } else {
                    // The node config reported that the delete did not succeed, so
                    // resetActiveWallet is not called and only the error is shown.
                    showErrorRes(R.string.delete_wallet_failed);

                }
            } else {
                if (getNodeConfig().deleteWallet((BaseWalletAbstract) walletInfo)) {
                    if (isViewAttached()){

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
}
