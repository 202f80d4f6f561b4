/*
 * Requests explorer data for a chain item from the node config using an id, a hash and a type. It
 * runs the call on the presenter's schedulers and passes the response to the view only if the view
 * is still attached.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class ExplorerPresenter<V extends ExplorerContract.View> extends WalletPresenter<V> implements ExplorerContract.Presenter<V> {
    @Inject
    public ExplorerPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    /**
     * Passes its arguments to getChainExplorers unchanged, without checking them.
     */
    public void getChainExplorers(int id, String hash, String type) {
        applyRxSchedulers(getNodeConfig().getChainExplorers(id, hash, type)).subscribe(new BaseSubscriber<GetChainExplorers>() {
            public void onNext(GetChainExplorers response) {
                if (isViewAttached()) {
                    getView().returnGetChainExplorers(response);
                }

            }

            // A failed request does not reach the view, so returnGetChainExplorers is not called.
            public void onError(ApiException e) {
            }
        });
    }
}
