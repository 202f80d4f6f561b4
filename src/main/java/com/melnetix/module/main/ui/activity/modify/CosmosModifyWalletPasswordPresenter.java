/*
 * Persists the keypairs produced by a successful password change. saveKeypair writes them into the
 * wallet, runs the node config's saveWallet inside an Observable passed through applyRxSchedulers,
 * and on a true result updates AppDataManager and PayPasswordManager before telling the view to
 * finish. A false result shows the save-failed message instead.
 */
package com.melnetix.module.main.ui.activity.modify;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.res.R;

public class CosmosModifyWalletPasswordPresenter<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> extends WalletPresenter<V>
    implements ModifyWalletPasswordContract.ModifyWalletPasswordPresenter<V> {

    @Inject
    public CosmosModifyWalletPasswordPresenter(Context context, WalletApi service, PluginProvider pluginProvider) {
        super(context, service, pluginProvider);
    }

    @Override
    public void saveKeypair(KeypairsBean bean, BaseWalletAbstract walletInfo) {
        // walletInfo is changed in place here, before the save runs, and it keeps the new keypairs
        // whatever the save result is.
        walletInfo.setKeypairs(bean);
        // fromCallable defers saveWallet until subscribe is called; its Boolean result drives
        // onNext below.
        applyRxSchedulers(rx.Observable.fromCallable(() -> getNodeConfig().saveWallet(walletInfo)))
                .subscribe(newSubscriber(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // Errors go through the base callback first, then to handleEosError.
                        CosmosModifyWalletPasswordPresenter.this.handleEosError(e);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // The cache and the stored pay password are updated either way; the
                            // view only while it is attached.
                            AppDataManager.getInstance().updateWallet(walletInfo);
                            PayPasswordManager.getInstance().savePassword(getContext(), walletInfo.getBlockchain(), walletInfo.getAddress(), "");
                            if (CosmosModifyWalletPasswordPresenter.this.isViewAttached()) {
                                getView().returnModifyWalletPasswordSuccess(walletInfo);
                            }
                        } else {
                            showErrorRes(R.string.save_wallet_failed);
                        }
                    }
                }));
    }
}
