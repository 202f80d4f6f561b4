/*
 * Builds EosCreateAccountPresenter instances for Dagger. get() constructs a new presenter from the
 * context, WalletApi and PluginProvider providers, then passes it through the members injector
 * before returning it. The static create() is how callers obtain a factory for a given view type.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EosCreateAccountPresenterFactory<V extends CreateAccountContract.View2> implements
        Factory<EosCreateAccountPresenter<V>> {
    /**
     * Applied after construction, so injected members are filled in on top of what the constructor
     * received.
     */
    private final MembersInjector<EosCreateAccountPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> serviceProvider;

    private final Provider<PluginProvider> pluginProvider;

    public EosCreateAccountPresenterFactory(MembersInjector<EosCreateAccountPresenter<V>> membersInjector,
            Provider<Context> context,
            Provider<WalletApi> service,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = context;
        this.serviceProvider = service;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EosCreateAccountPresenter<V> get() {
        // Every call pulls each provider again and constructs a new presenter; no instance is
        // cached here.
        return MembersInjectors.injectMembers(membersInjector, new EosCreateAccountPresenter<>(contextProvider.get(),
                serviceProvider.get(),pluginProvider.get()));
    }

    public static <V extends CreateAccountContract.View2> Factory<EosCreateAccountPresenter<V>> create(
            MembersInjector<EosCreateAccountPresenter<V>> membersInjector,
            Provider<Context> context,
            Provider<WalletApi> service,
            Provider<PluginProvider> pluginProvider) {
        return new EosCreateAccountPresenterFactory<V>(membersInjector, context, service,pluginProvider);
    }
}
