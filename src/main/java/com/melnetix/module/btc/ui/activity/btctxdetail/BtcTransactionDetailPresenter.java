/*
 * Fetches the chain explorers for a transaction and hands the result to the attached view.
 */
package com.melnetix.module.btc.ui.activity.btctxdetail;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public class BtcTransactionDetailPresenter<V extends BtcTransactionDetailContract.ChainExplorerView> extends WalletPresenter<V>
    implements BtcTransactionDetailContract.ChainExplorerPresenter<V> {

    @Inject
    public BtcTransactionDetailPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Passes the network number, coin name and hash unchanged to getChainExplorers, and wraps the
     * request with applyRxSchedulers before subscribing.
     */
    public void fetchChainExplorers(int net, String coinName, String hash){

        applyRxSchedulers(getNodeConfig().getChainExplorers(net, coinName, hash)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onNext(GetChainExplorers getChainExplorers) {

                // Results that arrive after detachView are dropped instead of reaching a destroyed
                // activity.
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(getChainExplorers);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
