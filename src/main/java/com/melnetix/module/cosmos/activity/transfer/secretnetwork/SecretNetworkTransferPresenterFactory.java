/*
 * Builds SecretNetworkTransferPresenter2 instances for dependency injection: get() pulls a
 * context, API service and plugin provider from their providers, passes them to the constructor
 * and then runs the members injector over the new object. No instance is cached, so every get()
 * call produces a separate presenter.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SecretNetworkTransferPresenterFactory<V extends SecretNetworkTransferContract.TransferView>
        implements Factory<SecretNetworkTransferPresenter2<V>> {
    /**
     * Applied after construction to fill any injected fields or methods of the presenter.
     */
    private final MembersInjector<SecretNetworkTransferPresenter2<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> apiServiceProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public SecretNetworkTransferPresenterFactory(
            MembersInjector<SecretNetworkTransferPresenter2<V>> membersInjector, Provider<Context> contextProvider,
            Provider<WalletApi> apiServiceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public SecretNetworkTransferPresenter2<V> get() {
        // The providers are read on each call, so the presenter gets whatever they hand out at
        // that moment, and member injection runs only once the constructor has finished.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SecretNetworkTransferPresenter2<V>(
                        contextProvider.get(), apiServiceProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point that only wraps the four dependencies in a new factory; nothing is
     * resolved until get() is called.
     */
    public static <V extends SecretNetworkTransferContract.TransferView> Factory<SecretNetworkTransferPresenter2<V>> create(
            MembersInjector<SecretNetworkTransferPresenter2<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> apiServiceProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new SecretNetworkTransferPresenterFactory<V>(
                membersInjector, contextProvider, apiServiceProvider, pluginsProvider);
    }
}
