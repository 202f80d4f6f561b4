/*
 * Builds CreateVaporWalletPresenter instances for dependency injection. The three providers are
 * read on each get() call, a new presenter is constructed from their values, and the members
 * injector runs on it before it is returned.
 */
package com.melnetix.module.vapor.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Used for construct presenter
 */

public final class CreateVaporWalletPresenter_Factory<V extends WalletCreationContract.WalletCreationView> implements Factory<CreateVaporWalletPresenter<V>> {
    /**
     * Applied to each new presenter after construction, so injected members are set before the
     * caller receives it.
     */
    private final MembersInjector<CreateVaporWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProviderProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public CreateVaporWalletPresenter_Factory(
            MembersInjector<CreateVaporWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProviderProvider = pluginProviderProvider;
    }

    /**
     * Static helper that returns the same factory the constructor would make, with V inferred at
     * the call site.
     */
    public static <V extends WalletCreationContract.WalletCreationView> Factory<CreateVaporWalletPresenter<V>> create(
            MembersInjector<CreateVaporWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        return new CreateVaporWalletPresenter_Factory<V>(
                membersInjector,
                contextProvider,
                walletApiProvider,
                pluginProviderProvider);
    }

    @Override
    public CreateVaporWalletPresenter<V> get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new CreateVaporWalletPresenter<V>(
                        contextProvider.get(),
                        walletApiProvider.get(),
                        pluginProviderProvider.get()));
    }
}
