/*
 * Presenter for the Bifrost wallet screen that adds nothing to WalletPresenter; its injectable
 * constructor lets Dagger build it from a context, the wallet API and the plugin provider.
 */
package com.melnetix.module.main.ui.fragment.bifrost;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class BifrostPresenter<V extends BifrostContract.View2> extends WalletPresenter<V> implements BifrostContract.Presenter<V> {

    @Inject
    public BifrostPresenter(Context mContext, WalletApi mWalletApi, PluginProvider mPluginManager) {
        super(mContext, mWalletApi, mPluginManager);
    }


}
