/*
 * Fetches chain explorer data for a given type, hash and address through the node config. The
 * result goes to the attached view, and is dropped if no view is attached when it arrives.
 */
package com.melnetix.module.heco.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

public class ChainExplorerPresenter<V extends ChainExplorerContract.View2> extends WalletPresenter<V> implements ChainExplorerContract.Presenter<V> {

    @Inject
    public ChainExplorerPresenter(Context context, WalletApi dataManager, PluginProvider pluginConfig) {
        super(context, dataManager, pluginConfig);
    }

    public void loadChainExplorers(int type, String hash, String address) {
        // The three arguments pass through unchanged to getChainExplorers, and the request is
        // wrapped by applyRxSchedulers before it is subscribed.
        applyRxSchedulers(getNodeConfig().getChainExplorers(type, hash, address)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            @Override
            public void onNext(GetChainExplorers partners) {
                // The view can detach while the request is in flight, so the result is delivered
                // only if a view is still attached.
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(partners);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
