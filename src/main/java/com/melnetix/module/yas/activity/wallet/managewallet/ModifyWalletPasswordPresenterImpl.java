/*
 * Changes a stored account's password. It subscribes to the account's getWalletKeypair(old, new)
 * observable on the presenter's Rx schedulers, saves the account through the node config, and
 * passes the resulting private key to the caller's PairCallback. Errors from the key step go to
 * handleEosError. A failed save shows an error message instead of calling back.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;

import javax.inject.Inject;

import app.callback.account.PairCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;
import app.wallet.core.res.R;

public class ModifyWalletPasswordPresenterImpl<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> extends WalletPresenter<V>
        implements ModifyWalletPasswordContract.ModifyWalletPasswordPresenter<V> {

    @Inject
    public ModifyWalletPasswordPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyPassword(YasAccountBean account, String oldPassword, String password, PairCallback callback) {
        // With no attached view or a null account, nothing happens: no loading view is shown and
        // the callback is never called.
        if (isViewAttached() && account != null) {
            showLoadingView();
            applyRxSchedulers(account.getWalletKeypair(oldPassword, password)).subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                @Override
                public void onSubscribe(ChainException o) {
                    super.onSubscribe(o);
                    handleEosError(o);
                }

                @Override
                public void onNext(WalletKeypairBean walletKeypairBean) {
                    // Stores the account object that was passed in; the key pair bean is used only
                    // for its private key.
                    if (getNodeConfig().updateAccount(account)) {
                        // With a null callback the account is still saved, but the wallet manager
                        // and the saved pay password are left untouched.
                        if (callback != null) {
                            AppDataManager.getInstance().updateWallet(account);
                            // Replaces the saved pay password for this account's blockchain and
                            // address with an empty string before the callback runs.
                            PayPasswordManager.getInstance().savePassword(getContext(), account.getBlockchain(), account.getAddress(), "");
                            // The owner key argument is always null from this path.
                            callback.onPairResult(walletKeypairBean.getPrivateKey(), null);
                        }
                    } else {
                        showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                    }
                }
            }));
        }
    }
}
