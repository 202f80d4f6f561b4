/*
 * Builds KulupuPresenter instances for Dagger. get constructs a presenter from the context,
 * WalletApi and PluginProvider providers, runs the members injector on it and returns the result.
 * The static create wraps the constructor.
 */
package com.melnetix.module.main.ui.fragment.kulupu;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KulupuPresenter_Factory<V extends KulupuContract.View2> implements Factory<KulupuPresenter<V>> {
    /**
     * Runs field injection on each newly built presenter.
     */
    private final MembersInjector<KulupuPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the WalletApi that is passed as the constructor's second argument.
     */
    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public KulupuPresenter_Factory(
            MembersInjector<KulupuPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public KulupuPresenter<V> get() {
        // A fresh presenter is built on every call, so separate calls to get never share an
        // instance.
        return MembersInjectors.injectMembers(membersInjector, new KulupuPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    public static <V extends KulupuContract.View2> Factory<KulupuPresenter<V>> create(
            MembersInjector<KulupuPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new KulupuPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
