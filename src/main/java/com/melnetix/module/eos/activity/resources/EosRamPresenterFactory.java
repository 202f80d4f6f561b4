/*
 * Builds EosRamPresenter2 instances for dependency injection. Each get call reads the context,
 * WalletApi and plugin provider from their providers, constructs a new presenter and runs the
 * members injector on it before returning it.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EosRamPresenterFactory<V extends RamContract.View2> implements Factory<EosRamPresenter2<V>> {

    /**
     * Applied to each presenter after construction, so injected fields are filled before the
     * instance is returned.
     */
    private final MembersInjector<EosRamPresenter2<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> managerProvider;
    private final Provider<PluginProvider> pluginProvider;

    public EosRamPresenterFactory(
            MembersInjector<EosRamPresenter2<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EosRamPresenter2<V> get() {
        // Every call yields a new presenter, so each gets its own cached account field.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EosRamPresenter2<V>(
                        contextProvider.get(),
                        managerProvider.get(),
                        pluginProvider.get()));
    }

    /**
     * Static equivalent of the constructor, with the view type taken from the call site.
     */
    public static <V extends RamContract.View2> Factory<EosRamPresenter2<V>> create(
            MembersInjector<EosRamPresenter2<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        return new EosRamPresenterFactory<V>(membersInjector, contextProvider, managerProvider, pluginProvider);
    }
}
