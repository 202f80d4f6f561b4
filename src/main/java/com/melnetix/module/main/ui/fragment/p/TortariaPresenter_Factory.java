/*
 * Builds TortariaPresenter instances for dependency injection. get() takes a Context, WalletApi
 * and PluginProvider from their providers, calls the constructor, then runs the members injector
 * on the new object before returning it. Every get() call constructs a new presenter; create is a
 * static shortcut for the constructor.
 */
package com.melnetix.module.main.ui.fragment.p;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TortariaPresenter_Factory<V extends TortariaContract.View2> implements Factory<TortariaPresenter<V>> {
    private final MembersInjector<TortariaPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public TortariaPresenter_Factory(MembersInjector<TortariaPresenter<V>> membersInjector, Provider<Context> contextProvider
            , Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider){
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public TortariaPresenter<V> get(){
        // Constructor arguments are fetched in the order context, API, plugins; the members
        // injector runs only after construction, so constructor code cannot see the members it
        // sets.
        return MembersInjectors.injectMembers(this.membersInjector, new TortariaPresenter<V>(this.contextProvider.get(), this.serviceProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends TortariaContract.View2> Factory<TortariaPresenter<V>> create(MembersInjector<TortariaPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider){
        return new TortariaPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
