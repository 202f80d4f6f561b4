/*
 * Presenter for the Kulupu screen that declares nothing of its own. The fragment uses only
 * inherited methods such as getPluginConfig, getPoint and saveTokenMarkets2.
 */
package com.melnetix.module.main.ui.fragment.kulupu;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import javax.inject.Inject;

public class KulupuPresenter<V extends KulupuContract.View2> extends WalletPresenter<V> implements KulupuContract.Presenter<V> {

    @Inject
    public KulupuPresenter(Context mContext, WalletApi walletApi, PluginProvider pluginProvider) {
        super(mContext, walletApi, pluginProvider);
    }
}
