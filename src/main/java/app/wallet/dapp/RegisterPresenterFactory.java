/*
 * Dagger factory that builds a fresh RegisterPresenter on each call to get. The three dependency
 * providers are read only when get runs, not at construction. The members injector then fills any
 * injected members of the new presenter before it is returned.
 */
package app.wallet.dapp;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class RegisterPresenterFactory<V extends RegisterContract.RegisterView> implements dagger.internal.Factory<RegisterPresenter<V>> {
    private final MembersInjector<RegisterPresenter<V>> membersInjector;
    private final javax.inject.Provider<android.content.Context> contextProvider;
    private final javax.inject.Provider<app.remote.api.WalletApi> serviceProvider;
    private final javax.inject.Provider<com.melnetix.module.common.configs.plugins.PluginProvider> pluginProvider;

    public RegisterPresenterFactory(
            MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginProvider
    ) {
        this.membersInjector = registerPresenterMembersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginProvider = pluginProvider;
    }

    public static <V extends RegisterContract.RegisterView> dagger.internal.Factory<RegisterPresenter<V>> create(
            MembersInjector<RegisterPresenter<V>> registerPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginProvider
    ) {
        // Static entry point that only forwards its four arguments to the constructor.
        return new RegisterPresenterFactory<>(registerPresenterMembersInjector, contextProvider, serviceProvider, pluginProvider);
    }

    @Override
    public RegisterPresenter<V> get() {
        // Constructs first, then injects members, so constructor dependencies are already set
        // before member injection runs; no instance is cached between calls.
        return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
    }
}
