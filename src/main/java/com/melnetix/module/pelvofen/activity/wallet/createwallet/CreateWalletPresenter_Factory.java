/*
 * Builds CreateWalletPresenter instances for Dagger. get() pulls a Context, a WalletApi and a
 * PluginProvider from their providers, constructs the presenter and then runs the members injector
 * on it. Each get() call creates a new presenter, so any sharing of instances depends on the
 * component that uses this factory.
 */
package com.melnetix.module.pelvofen.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateWalletPresenter_Factory<V extends CreateWalletContract.View>
        implements Factory<CreateWalletPresenter<V>> {
    /**
     * Applied in get() only after the constructor has run, so member injection works on a fully
     * built presenter.
     */
    private final MembersInjector<CreateWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginProvider;

    public CreateWalletPresenter_Factory(
            MembersInjector<CreateWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Only wraps the four arguments; no provider is called until get().
     */
    public static <V extends CreateWalletContract.View> Factory<CreateWalletPresenter<V>> create(
            MembersInjector<CreateWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginProvider) {
        return new CreateWalletPresenter_Factory<V>(
                membersInjector, contextProvider, serviceProvider, pluginProvider);
    }

    @Override
    public CreateWalletPresenter<V> get() {
        // Providers are resolved on every call, in the order of the presenter's constructor
        // arguments.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CreateWalletPresenter<V>(
                        contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
    }
}
