/*
 * Presenter for the asset detail screen. It gets its context, wallet API and plugin provider by
 * constructor injection and passes them to the shared wallet presenter base.
 */
package com.melnetix.module.vapor.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class AssetDetailPresenter<V extends AssetDetailContract.View2>
        extends WalletPresenter<V> implements AssetDetailContract.Presenter<V> {

    @Inject
    public AssetDetailPresenter(Context context, WalletApi walletApi,
                                PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * The text id is ignored. The only effect is a refresh of the node config supplied by the base
     * presenter.
     */
    @Override
    public void showError(int textId) {
        getNodeConfig().refresh();
    }
}
