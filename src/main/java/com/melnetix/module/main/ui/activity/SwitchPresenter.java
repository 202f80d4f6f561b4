/*
 * Exposes the node configuration's app-root flag as an on/off switch. The presenter keeps no state
 * of its own, so isEnabled returns whatever value was last written to that configuration.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class SwitchPresenter<V extends SwitchContract.SwitchView> extends WalletPresenter<V> implements SwitchContract.SwitchPresenterContract<V> {
    @Inject
    public SwitchPresenter(Context context, WalletApi walletModel, PluginProvider pluginManager) {
        super(context, walletModel, pluginManager);
    }

    @Override
    public boolean isEnabled() {
        return getNodeConfig().isAppRoot();
    }

    @Override
    public void setEnabled(boolean isRoot) {
        getNodeConfig().setAppRoot(isRoot);
    }


}
