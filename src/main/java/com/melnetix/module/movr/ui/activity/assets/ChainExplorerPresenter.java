/*
 * Fetches chain explorer data through the node config and hands it to the attached view.
 * loadChainExplorers builds the request from a chain id, a module and an action. It runs the
 * request through applyRxSchedulers and delivers each emitted result to returnGetChainExplorers.
 */
package com.melnetix.module.movr.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import javax.inject.Inject;

public class ChainExplorerPresenter<V extends ChainExplorerContract.ChainExplorerView> extends WalletPresenter<V> implements ChainExplorerContract.ChainExplorerPresenterContract<V> {


    @Inject
    public ChainExplorerPresenter(Context context, WalletApi service, PluginProvider configService) {
        super(context, service, configService);
    }

    public void loadChainExplorers(int chainId, String module, String action) {
        applyRxSchedulers(getNodeConfig().getChainExplorers(chainId, module, action)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                // A result that arrives after the view has detached is dropped here, so getView is
                // not called on a screen that is gone.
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
