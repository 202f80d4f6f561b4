/*
 * Changes the password that protects a stored key record. modifyWalletPassword asks the key record
 * for its keypair using the given passwords. On success it persists the record through
 * getNodeConfig, saves the new password through PayPasswordManager and hands the private key and
 * mnemonic to the callback.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;

import javax.inject.Inject;

import app.callback.account.PairCallback;
import app.remote.api.WalletApi;
import app.remote.api.PayPasswordManager;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.module.eos.R;

public class EosModifyWalletPasswordPresenter<V extends EosModifyWalletPasswordContract.View2> extends WalletPresenter<V> implements EosModifyWalletPasswordContract.Presenter<V> {

    @Inject
    public EosModifyWalletPasswordPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void modifyWalletPassword(final EosKeysInfoBean keysInfo, final String newPass, String walletPassword, String password, final PairCallback pairCallback) {
        // Nothing happens, not even the loading view, when the view is detached or keysInfo is
        // null.
        if (isViewAttached() && keysInfo != null) {
            showLoadingView();
            applyRxSchedulers(keysInfo.getWalletKeypair(walletPassword, password)).subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    // A failure to get the keypair goes to handleEosError, and nothing is
                    // persisted.
                    handleEosError(e);
                }

                @Override
                public void onNext(WalletKeypairBean b) {
                    // The password is saved and the callback fired only after the key record
                    // update succeeds; a failed update shows an error and leaves the callback
                    // uncalled.
                    if(getNodeConfig().updateEosKeys(keysInfo)){
                        // With a null callback the record is still updated, but the new password
                        // is not saved.
                        if(pairCallback!=null){
                            PayPasswordManager.getInstance().savePassword(getContext(), newPass, keysInfo.getBelongAccount(), "");
                            pairCallback.onPairResult(b.getPrivateKey(), b.getMnemonic());
                        }
                    }else{
                        showErrorMessage(getContext().getString(R.string.wallet_password_update_failed));
                    }
                }
            }));
        }
    }
}
