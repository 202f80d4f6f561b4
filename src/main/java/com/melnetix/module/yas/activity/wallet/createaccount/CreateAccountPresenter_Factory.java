/*
 * Builds CreateAccountPresenter instances for dependency injection. get() takes a Context, a
 * WalletApi and a PluginProvider from the providers, passes them to the constructor, and then runs
 * the members injector on the new object. The providers are read on each get() call, not when the
 * factory is made.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CreateAccountPresenter_Factory<V extends CreateAccountContract.View2> implements Factory<CreateAccountPresenter<V>> {
    private final MembersInjector<CreateAccountPresenter<V>> presenterInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginConfigProvider;

    /**
     * Only stores the providers; no value is fetched until get().
     */
    public CreateAccountPresenter_Factory(MembersInjector<CreateAccountPresenter<V>> presenterInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
        this.presenterInjector = presenterInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public CreateAccountPresenter<V> get() {
        // Constructor arguments are supplied first, and any field injection by presenterInjector
        // runs only after the constructor has finished.
        return MembersInjectors.injectMembers(presenterInjector, new CreateAccountPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor and keeps the generic view type.
     */
    public static <V extends CreateAccountContract.View2>Factory<CreateAccountPresenter<V>> create(MembersInjector<CreateAccountPresenter<V>> presenterInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
        return new CreateAccountPresenter_Factory<>(presenterInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
    }
}
