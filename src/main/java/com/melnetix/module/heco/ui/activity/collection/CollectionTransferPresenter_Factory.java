/*
 * Dagger factory producing CollectionTransferPresenter instances for any view type bounded by
 * TransferContract.TransferView. get() constructs the presenter with the context, WalletApi and
 * PluginProvider taken from its providers, runs the members injector on it and returns the
 * injected instance. create offers the same wiring as a static method and infers the generic view
 * type from its arguments.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CollectionTransferPresenter_Factory<V extends TransferContract.TransferView> implements Factory<CollectionTransferPresenter<V>> {
    /**
     * Runs on each freshly constructed presenter; the constructor parameters themselves come from
     * the three providers below.
     */
    private final MembersInjector<CollectionTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProviderProvider;

    public CollectionTransferPresenter_Factory(
            MembersInjector<CollectionTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProviderProvider = pluginProviderProvider;
    }

    @Override
    public CollectionTransferPresenter<V> get() {
        // Each call constructs a new presenter, so two get() calls return different objects.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CollectionTransferPresenter<V>(
                        contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
    }

    public static <V extends TransferContract.TransferView> Factory<CollectionTransferPresenter<V>> create(
            MembersInjector<CollectionTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        return new CollectionTransferPresenter_Factory<V>(
                membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
    }
}
