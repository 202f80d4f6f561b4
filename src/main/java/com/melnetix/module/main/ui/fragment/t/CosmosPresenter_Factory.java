/*
 * Dagger factory for CosmosPresenter. Each get() builds a new presenter from the context,
 * WalletApi and PluginProvider providers, then runs the members injector on it, so injected fields
 * are filled only after the constructor has run. The static create wires the four providers into a
 * factory instance. The factory keeps no presenter of its own; sharing or scoping is left to
 * whoever holds it.
 */
package com.melnetix.module.main.ui.fragment.t;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class CosmosPresenter_Factory<V extends CosmosContract.View2> implements Factory<CosmosPresenter<V>> {

    private final MembersInjector<CosmosPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public CosmosPresenter_Factory(MembersInjector<CosmosPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public CosmosPresenter<V> get() {
        // The three constructor arguments are fetched from their providers anew on every call.
        return MembersInjectors.injectMembers(membersInjector, new CosmosPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
    }


    public static <V extends CosmosContract.View2> Factory<CosmosPresenter<V>> create(MembersInjector<CosmosPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        return new CosmosPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
