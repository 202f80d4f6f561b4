/*
 * Changes an ENU account's password by asking the account bean for a key pair derived from the old
 * and new passwords. On success it stores the new private key on the bean and updates the node
 * config. When a callback was supplied, it also updates the AppDataManager copy, replaces the
 * saved pay password for that chain and address, and passes the key back. Stream errors go to
 * handleEosError. A failed node config update shows wallet_password_update_failed instead.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;

import rx.Observable;

import javax.inject.Inject;

import app.callback.account.PairCallback;
import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import v.k.c.i.R;

public class EnuModifyWalletPasswordPresenter<V extends EnuModifyWalletPasswordContract.View2>
        extends WalletPresenter<V>
        implements EnuModifyWalletPasswordContract.Presenter<V> {


    @Inject
    public EnuModifyWalletPasswordPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginsManager) {
        super(mContext, walletApi, pluginsManager);
    }


    @Override
    public void changePassword(EnuAccountBean walletKeyInfoBean, String oldPassword, String newPassword, PairCallback pairCallback) {
        // Skipped without feedback when no view is attached or the bean is null.
        if (isViewAttached() && walletKeyInfoBean != null) {
            showLoadingView();
            Observable<WalletKeypairBean> walletKeyInfoBeanObservable = walletKeyInfoBean.getWalletKeypair(oldPassword, newPassword);
            applyRxSchedulers(walletKeyInfoBeanObservable)
                    .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>(){

                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(WalletKeypairBean walletKeypairBean) {
                            // The key is set before updateWallet, so the node config receives the
                            // bean already carrying the new key.
                            walletKeyInfoBean.setPrivateKey(walletKeypairBean.getPrivateKey());
                            if (getNodeConfig().updateWallet(walletKeyInfoBean)) {
                                // AppDataManager, the saved pay password and the caller are
                                // updated only when a callback is present.
                                if (pairCallback != null) {
                                    AppDataManager.getInstance().updateWallet(walletKeyInfoBean);
                                    // The saved pay password for this blockchain and address is
                                    // overwritten with an empty string.
                                    PayPasswordManager.getInstance().savePassword(getContext(), walletKeyInfoBean.getBlockchain(), walletKeyInfoBean.getAddress(), "");
                                    pairCallback.onPairResult(walletKeypairBean.getPrivateKey(), null);
                                }
                            } else {
                                showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                            }
                        }
                    }));
        }
    }
}
