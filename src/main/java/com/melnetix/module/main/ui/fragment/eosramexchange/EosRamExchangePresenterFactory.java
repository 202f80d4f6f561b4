/*
 * Dagger factory for the RAM exchange presenter. Each get() builds a new presenter from the
 * context, wallet API and plugin providers, then runs the members injector on it.
 */
package com.melnetix.module.main.ui.fragment.eosramexchange;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosRamExchangePresenterFactory<V extends EosRamExChangeContract.EosRamExChangeView> implements Factory<EosRamExchangePresenter<V>> {
    /**
     * Applies member injection to each presenter after the constructor has run.
     */
    private final MembersInjector<EosRamExchangePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EosRamExchangePresenterFactory(MembersInjector<EosRamExchangePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EosRamExchangePresenter<V> get() {
        // The providers are read on every call, so each presenter gets whatever instances they
        // supply at that moment.
        return MembersInjectors.injectMembers(membersInjector, new EosRamExchangePresenter<>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point that wraps the same four arguments in a new factory.
     */
    public static <V extends EosRamExChangeContract.EosRamExChangeView> Factory<EosRamExchangePresenter<V>> create(MembersInjector<EosRamExchangePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        return new EosRamExchangePresenterFactory<>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
