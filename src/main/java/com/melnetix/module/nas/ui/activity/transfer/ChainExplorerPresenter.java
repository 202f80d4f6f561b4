/*
 * Fetches chain explorer data through the node config and hands the result to the attached view.
 * Each call to getChainExplorers starts one request on the base class's Rx schedulers. API errors
 * are dropped, and a result that arrives after the view has detached is discarded.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

import javax.inject.Inject;

public class ChainExplorerPresenter<V extends ChainExplorerContract.View2> extends BasePresenter<V> implements ChainExplorerContract.Presenter<V> {

    @Inject
    public ChainExplorerPresenter(
            Context context,
            WalletApi walletApi,
            PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    /**
     * The three arguments go to the node config unchanged; nothing is checked here.
     */
    public void getChainExplorers(int showType, String addressHash, String pageSize) {
        applyRxSchedulers(getNodeConfig().getChainExplorers(showType, addressHash, pageSize))
                .subscribe(new BaseSubscriber<GetChainExplorers>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // failures are ignored
                    }

                    @Override
                    public void onNext(GetChainExplorers getChainExplorers) {
                        // The response can arrive after the screen has gone, so the view is
                        // checked before it is used.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().returnGetChainExplorers(getChainExplorers);
                    }
                });
    }

}
