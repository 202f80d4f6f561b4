/*
 * Changes the password of a stored BOS account. The account derives its key pair from the old and
 * new passwords. On success, the new private key is written into the account and saved through the
 * node config and the app-wide wallet data, and a session event is posted. The caller learns of
 * success only through the PairCallback; a failed save shows an error on the view instead.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.account.PairCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;
import wallet.kit.core.res.R;

public class BosModifyPasswordPresenterImpl<V extends BosModifyPasswordContract.BosModifyPasswordView>
        extends WalletPresenter<V> implements BosModifyPasswordContract.BosModifyPasswordPresenter<V> {

    @Inject
    public BosModifyPasswordPresenterImpl(Context context,
                                          WalletApi walletApi,
                                          PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyPassword(BosAccountBean account, String password, String newPassword, PairCallback callback) {
        // Returns silently when the view is detached or the account is null, before any loading
        // indicator appears.
        if (!isViewAttached() || account == null) return;
        showLoadingView();
        applyRxSchedulers(account.getWalletKeypair(password, newPassword))
                .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(WalletKeypairBean bean) {
                        // The account object is changed in place first, so it holds the new key
                        // even when updateAccount then returns false.
                        account.setPrivateKey(bean.getPrivateKey());
                        if (getNodeConfig().updateAccount(account)) {
                            AppDataManager.getInstance().updateWallet(account);
                            PayPasswordManager.getInstance()
                                    .savePassword(getContext(), account.getBlockchain(), account.getAddress(), "");
                            EventBus.getDefault().post(new WalletSession(19, account));
                            if (null != callback) {
                                // The first argument is the new private key, and the second is
                                // null here.
                                callback.onPairResult(bean.getPrivateKey(), null);
                            }
                        } else {
                            showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                        }
                    }
                }));
    }
}
