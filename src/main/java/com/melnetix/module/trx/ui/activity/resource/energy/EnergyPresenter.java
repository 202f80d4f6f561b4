/*
 * Binds the energy contract to WalletPresenter without adding behavior; its injectable constructor
 * only forwards the context, wallet API and plugin provider to the superclass.
 */
package com.melnetix.module.trx.ui.activity.resource.energy;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class EnergyPresenter<V extends EnergyContract.View2>
        extends WalletPresenter<V> implements EnergyContract.Presenter<V> {

    @Inject
    public EnergyPresenter(Context context, WalletApi walletApi, PluginProvider pluginConfig) {
        super(context, walletApi, pluginConfig);
    }

}
