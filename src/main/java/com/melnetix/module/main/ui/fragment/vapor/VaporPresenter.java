/*
 * Adds no behaviour to WalletPresenter and only fixes its view type to the Vapor view contract.
 */
package com.melnetix.module.main.ui.fragment.vapor;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class VaporPresenter<V extends VaporContract.View2> extends WalletPresenter<V> implements VaporContract.Presenter<V> {

    /**
     * Dependencies are passed straight through to WalletPresenter.
     */
    @Inject
    public VaporPresenter(Context context, WalletApi apiWrapper, PluginProvider pluginProvider) {
        super(context, apiWrapper, pluginProvider);
    }

}
