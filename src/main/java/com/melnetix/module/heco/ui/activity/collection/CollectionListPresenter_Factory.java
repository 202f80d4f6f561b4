/*
 * Dagger factory for CollectionListPresenter. Every get() builds a new presenter from the context,
 * WalletApi and PluginProvider supplied by the three providers, then passes it through the members
 * injector, which sets any injectable fields before the instance is handed out. The static create
 * method returns a factory wired with the same arguments as the constructor.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CollectionListPresenter_Factory<V extends CollectionListContract.CollectionListView> implements Factory<CollectionListPresenter<V>> {
    /**
     * Applied after construction; MembersInjectors.injectMembers gives back the same presenter it
     * received.
     */
    private final MembersInjector<CollectionListPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProviderProvider;

    public CollectionListPresenter_Factory(
            MembersInjector<CollectionListPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProviderProvider = pluginProviderProvider;
    }

    @Override
    public CollectionListPresenter<V> get() {
        // The providers are asked on each call, so no presenter is shared between two get() calls
        // made through this factory.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CollectionListPresenter<V>(
                        contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
    }

    public static <V extends CollectionListContract.CollectionListView> Factory<CollectionListPresenter<V>> create(
            MembersInjector<CollectionListPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        return new CollectionListPresenter_Factory<V>(
                membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
    }
}
