/*
 * Presenter for the exchange screen that adds no behavior of its own. Everything comes from
 * WalletPresenter, which receives a Context, a WalletApi and a PluginProvider.
 */
package com.melnetix.module.main.ui.activity.exchange;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class ExchangePresenter<V extends ExchangeContract2.ExchangeView> extends WalletPresenter<V> implements ExchangeContract2.ExchangePresenterContract<V> {

    @Inject
    public ExchangePresenter(Context context, WalletApi dataManager, PluginProvider pluginsProvider) {
        super(context, dataManager, pluginsProvider);
    }
}
