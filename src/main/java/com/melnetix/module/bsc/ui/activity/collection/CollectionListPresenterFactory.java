/*
 * Dagger factory for CollectionListPresenter. get pulls a context, a WalletApi and a
 * PluginProvider from their providers and constructs a new presenter with them. It then runs the
 * members injector on that presenter before returning it, and create is the static entry point
 * that wires the four dependencies into a factory.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CollectionListPresenterFactory<V extends CollectionListContract.CollectionListView> implements Factory<CollectionListPresenter<V>> {
    /**
     * Applied after construction, so any fields it fills are not yet set while the constructor
     * runs.
     */
    private final MembersInjector<CollectionListPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> pluginProvider;

    public CollectionListPresenterFactory(
            MembersInjector<CollectionListPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public CollectionListPresenter<V> get() {
        // Nothing is cached: every get call yields a separate presenter, and each provider is
        // asked once per call.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CollectionListPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
    }

    public static <V extends CollectionListContract.CollectionListView> Factory<CollectionListPresenter<V>> create(
            MembersInjector<CollectionListPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginProvider) {
        return new CollectionListPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, pluginProvider);
    }
}
