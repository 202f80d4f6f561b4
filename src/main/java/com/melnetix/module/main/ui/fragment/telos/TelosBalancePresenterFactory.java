/*
 * Dagger factory that builds a new TelosBalancePresenter on each get() from the context, API and
 * plugin providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.main.ui.fragment.telos;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TelosBalancePresenterFactory<V extends TelosBalanceContract.TelosBalanceView> implements Factory<TelosBalancePresenter<V>> {
    private final MembersInjector<TelosBalancePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public TelosBalancePresenterFactory(MembersInjector<TelosBalancePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Static entry point that only wraps the four arguments in a new factory.
     */
    public static <V extends TelosBalanceContract.TelosBalanceView> Factory<TelosBalancePresenter<V>> create(MembersInjector<TelosBalancePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        return new TelosBalancePresenterFactory<>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }

    @Override
    public TelosBalancePresenter<V> get() {
        // The constructor runs first and member injection second, so fields set by membersInjector
        // are assigned only after the constructor has finished.
        return MembersInjectors.injectMembers(membersInjector,
                new TelosBalancePresenter<V>(contextProvider.get(),
                        serviceProvider.get(),
                        pluginsProvider.get()));
    }
}
