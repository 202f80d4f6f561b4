/*
 * A Dagger factory that builds a new SolanaExchangePresenterImpl on each get() call. The
 * constructor arguments come from the context, API and plugin providers, each queried once per
 * call. The members injector then fills the presenter's injected members, and get() returns the
 * presenter only after that step.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SolanaExchangePresenterFactory<V extends SolanaExchangeContract.SolanaExchangeView> implements Factory<SolanaExchangePresenterImpl<V>> {
    /**
     * Runs member injection on each presenter after it is constructed.
     */
    private final MembersInjector<SolanaExchangePresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public SolanaExchangePresenterFactory(MembersInjector<SolanaExchangePresenterImpl<V>> members,
                                        Provider<Context> context,
                                        Provider<WalletApi> repository,
                                        Provider<PluginProvider> plugins) {
        this.membersInjector = members;
        this.contextProvider = context;
        this.repositoryProvider = repository;
        this.pluginsProvider = plugins;
    }

    @Override
    public SolanaExchangePresenterImpl<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new SolanaExchangePresenterImpl<V>(contextProvider.get(), 
                                                                                                 repositoryProvider.get(), 
                                                                                                 pluginsProvider.get()));
    }

    /**
     * Static entry point that wraps the four dependencies in a new factory. The type V fixes which
     * view type the built presenter is bound to.
     */
    public static <V extends SolanaExchangeContract.SolanaExchangeView> Factory<SolanaExchangePresenterImpl<V>> create(
            MembersInjector<SolanaExchangePresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new SolanaExchangePresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
    }
}
