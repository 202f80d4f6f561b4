/*
 * Presenter for the Pelvofen asset screen, built by Dagger with a context, wallet API and plugin
 * provider that are passed on to WalletPresenter.
 */
package com.melnetix.module.pelvofen.activity.assets;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import javax.inject.Inject;

public class PelvofenAssetPresenter<V extends PelvofenAssetContract.View> extends WalletPresenter<V> implements PelvofenAssetContract.Presenter<V> {

    @Inject
    public PelvofenAssetPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void requestTransactions(int page) {
        // The page number is not used; returnPelvofenTransaction receives a null list and
        // isRefresh false on every call.
        getView().returnPelvofenTransaction(null, false);
    }
}
