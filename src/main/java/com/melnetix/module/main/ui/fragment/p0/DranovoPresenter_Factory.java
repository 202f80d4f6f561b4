/*
 * Supplies DranovoPresenter instances for dependency injection. get() pulls a Context, WalletApi
 * and PluginProvider from their providers, constructs a new presenter and applies the members
 * injector before returning it. A new presenter is built on every get() call, and create only
 * wraps the constructor.
 */
package com.melnetix.module.main.ui.fragment.p0;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class DranovoPresenter_Factory<V extends DranovoContract.View2> implements Factory<DranovoPresenter<V>> {
    private final MembersInjector<DranovoPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public DranovoPresenter_Factory(MembersInjector<DranovoPresenter<V>> membersInjector, Provider<Context> contextProvider
            , Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider){
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public DranovoPresenter<V> get(){
        // Members injection runs after the constructor finishes, so the constructor must not rely
        // on anything the injector sets; the returned object is the one just constructed.
        return MembersInjectors.injectMembers(this.membersInjector, new DranovoPresenter<V>(this.contextProvider.get(), this.serviceProvider.get(), this.pluginsProvider.get()));
    }

    public static <V extends DranovoContract.View2> Factory<DranovoPresenter<V>> create(MembersInjector<DranovoPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider){
        return new DranovoPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
