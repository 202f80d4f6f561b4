/*
 * Builds SolanaBalancePresenter for Dagger: get constructs a new presenter from the context,
 * WalletApi and PluginProvider providers, then runs the members injector on it before returning
 * it.
 */
package com.melnetix.module.main.ui.fragment.solanabalance;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SolanaBalancePresenter_Factory<V extends SolanaBalanceContract.View> implements Factory<SolanaBalancePresenter<V>> {
    private final Provider<Context> contextProvider;
    private final MembersInjector<SolanaBalancePresenter<V>> membersInjector;
    private final Provider<PluginProvider> pluginManagerProvider;
    private final Provider<WalletApi> dataManagerProvider;

    /**
     * The providers reach the presenter constructor in the order context, WalletApi,
     * PluginProvider, which is the order get passes them.
     */
    public SolanaBalancePresenter_Factory(MembersInjector<SolanaBalancePresenter<V>> membersInjector, Provider<Context> provider, Provider<WalletApi> provider2,
                                          Provider<PluginProvider> provider4) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
        this.dataManagerProvider = provider2;
        this.pluginManagerProvider = provider4;
    }

    @Override
    public SolanaBalancePresenter<V> get() {
        // Every call builds a fresh presenter, so any sharing comes from scoping around this
        // factory and not from the factory itself.
        return MembersInjectors.injectMembers(this.membersInjector, new SolanaBalancePresenter(this.contextProvider.get(), this.dataManagerProvider.get(), this.pluginManagerProvider.get()));
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static <V extends SolanaBalanceContract.View> Factory<SolanaBalancePresenter<V>> create(MembersInjector<SolanaBalancePresenter<V>> membersInjector, Provider<Context> provider, Provider<WalletApi> provider2, Provider<PluginProvider> provider4) {
        return new SolanaBalancePresenter_Factory<>(membersInjector, provider, provider2, provider4);
    }
}
