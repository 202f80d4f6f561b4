package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;

import javax.inject.Inject;

import app.callback.account.PairCallback;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.AppDataManager;
import app.wallet.core.res.R;

/**
 * Re-encrypts a Telos account's keys under a new password and saves the updated account.
 */
public class TelosModifyWalletPasswordPresenter<V extends TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView> extends WalletPresenter<V>
        implements TelosModifyWalletPasswordContract.TelosModifyWalletPasswordPresenterApi<V> {

    @Inject
    public TelosModifyWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyPassword(TelosAccountBean account, String oldPassword, String password, PairCallback callback) {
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
                    if (getNodeConfig().updateAccount(account)) {
                        if (callback != null) {
                            AppDataManager.getInstance().updateWallet(account);
                            PayPasswordManager.getInstance().savePassword(getContext(), account.getBlockchain(), account.getAddress(), "");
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
