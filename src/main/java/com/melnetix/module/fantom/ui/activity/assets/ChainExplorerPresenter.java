/*
 * Requests chain explorer data for a chain id, module and action through the node config and
 * passes the result to the attached view through returnGetChainExplorers. Errors are consumed by
 * the subscriber and never reach the view.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class ChainExplorerPresenter<V extends ChainExplorerContract.View2> extends WalletPresenter<V> implements ChainExplorerContract.Presenter<V> {

    @Inject
    public ChainExplorerPresenter(Context context, WalletApi dataManager, PluginProvider pluginProvider) {
        super(context, dataManager, pluginProvider);
    }

    /**
     * Every call subscribes anew, so calling it twice sends two requests and can deliver two
     * results to the view.
     */
    public void loadChainExplorers(int chainId, String module, String action) {

        applyRxSchedulers(getNodeConfig().getChainExplorers(chainId, module, action)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onNext(GetChainExplorers getChainExplorers) {
                // A response that arrives after the view has detached is dropped here.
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
