/*
 * Builds AddAccountPresenter instances for dependency injection. get takes a context, a WalletApi
 * and a PluginProvider from their providers, constructs the presenter with them, and only then
 * lets the members injector fill any injected fields on it. Each get asks every provider again, so
 * whether those dependencies are shared depends on the providers.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class AddAccountPresenter_Factory<V extends AddAccountContract.AddAccountView> implements Factory<AddAccountPresenter<V>> {
    /**
     * Runs after construction on each new presenter.
     */
    private final MembersInjector<AddAccountPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> chainServiceProvider;

    private final Provider<PluginProvider> pluginManagerProvider;

    public AddAccountPresenter_Factory(
            MembersInjector<AddAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> chainServiceProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.chainServiceProvider = chainServiceProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public AddAccountPresenter<V> get() {
        // Construction comes before member injection, so the presenter's constructor cannot use
        // fields the injector sets.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AddAccountPresenter<V>(
                        contextProvider.get(), chainServiceProvider.get(), pluginManagerProvider.get()));
    }

    /**
     * Same as the constructor, with the view type inferred at the call site.
     */
    public static <V extends AddAccountContract.AddAccountView> Factory<AddAccountPresenter<V>> create(
            MembersInjector<AddAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> chainServiceProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        return new AddAccountPresenter_Factory<V>(
                membersInjector, contextProvider, chainServiceProvider, pluginManagerProvider);
    }
}
