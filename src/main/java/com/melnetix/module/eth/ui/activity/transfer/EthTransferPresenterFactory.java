/*
 * Dagger factory for EthTransferPresenter. get constructs a presenter from the current context,
 * WalletApi and PluginProvider providers, then lets the members injector fill any injected fields.
 * create is the static way to build the factory with these four dependencies.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EthTransferPresenterFactory<V extends EthTransferContract.View2> implements Factory<EthTransferPresenter<V>> {
    private final MembersInjector<EthTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EthTransferPresenterFactory(MembersInjector<EthTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EthTransferPresenter<V> get() {
        // Each call builds a new presenter and queries every provider again, so this factory
        // caches no instance.
        return MembersInjectors.injectMembers(this.membersInjector, new EthTransferPresenter(this.contextProvider.get(), this.apiProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends EthTransferContract.View2> Factory<EthTransferPresenter<V>> create(MembersInjector<EthTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        return new EthTransferPresenterFactory<>(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
