/*
 * Builds a VeChainTransferPresenter on demand. get() creates a new instance from the context,
 * wallet API and plugin providers, then passes it through the members injector before returning
 * it. The static create method only wraps the constructor so callers receive the factory typed as
 * Factory.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VeChainTransferPresenterFactory<V extends TransferContract.View2> implements Factory<VeChainTransferPresenter<V>> {
    private final MembersInjector<VeChainTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiServiceProvider;
    private final Provider<PluginProvider> pluginProvider;

    public VeChainTransferPresenterFactory(MembersInjector<VeChainTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiServiceProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Each call makes a fresh presenter and fetches each provider's value again. Any sharing of
     * one instance has to come from the scope that holds this factory.
     */
    @Override
    public VeChainTransferPresenter<V> get() {
        return MembersInjectors.injectMembers(this.membersInjector, new VeChainTransferPresenter<>(this.contextProvider.get(), this.apiServiceProvider.get(), this.pluginProvider.get()));
    }

    public static <V extends TransferContract.View2> Factory<VeChainTransferPresenter<V>> create(MembersInjector<VeChainTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiServiceProvider, Provider<PluginProvider> pluginProvider) {
        return new VeChainTransferPresenterFactory<>(membersInjector, contextProvider, apiServiceProvider, pluginProvider);
    }
}
