/*
 * Fetches block explorer data for a transaction through the node config and passes it to the
 * attached transaction detail view.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class PolygonTransactionDetailPresenter<V extends PolygonTransactionDetailContract.View2>
        extends WalletPresenter<V>
        implements PolygonTransactionDetailContract.Presenter<V> {

    @Inject
    public PolygonTransactionDetailPresenter(Context mContext, WalletApi mService, PluginProvider mPluginsProvider) {
        super(mContext, mService, mPluginsProvider);
    }

    /**
     * Requests the explorers for the given chain id, transaction hash and address. A response
     * reaches returnGetChainExplorers only while a view is attached, and a failed request produces
     * no view callback.
     */
    public void getChainExplorers(int chainId, String txhas, String address) {
        applyRxSchedulers(getNodeConfig().getChainExplorers(chainId, txhas, address)).
                subscribe(new BaseSubscriber<GetChainExplorers>() {
                    @Override
                    public void onError(ApiException ex) {

                    }

                    @Override
                    public void onNext(GetChainExplorers response) {
                        // A response that arrives after the view detaches is dropped.
                        if (isViewAttached()) {
                            getView().returnGetChainExplorers(response);
                        }
                    }
                });

    }
}
