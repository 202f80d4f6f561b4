/*
 * Dagger factory that builds an EosAccountPresenter for any view type V. Each get pulls a Context,
 * wallet API and plugin provider from their providers and calls the constructor. It then runs the
 * members injector on the new object before returning it. No instance is cached, so every get
 * yields a fresh presenter.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosAccountPresenter_Factory<V extends BosAddAccountContract.BosAddAccountView> implements Factory<EosAccountPresenter<V>> {

    /**
     * Applied after construction, so any field-injected members are set only once the constructor
     * has finished.
     */
    private final MembersInjector<EosAccountPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> eosSdkProvider;
    private final Provider<PluginProvider> pluginConfigProvider;

    public EosAccountPresenter_Factory(MembersInjector<EosAccountPresenter<V>> membersInjector,
                                       Provider<Context> contextProvider, Provider<WalletApi> eosSdkProvider,
                                       Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.eosSdkProvider = eosSdkProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public EosAccountPresenter<V> get() {
        // The providers are queried in constructor-argument order (context, wallet API, plugin
        // provider) on each call.
        return MembersInjectors.injectMembers(membersInjector,
                new EosAccountPresenter<V>(contextProvider.get(), eosSdkProvider.get(), pluginConfigProvider.get()));
    }

    /**
     * Static generic entry point that lets the caller fix V; it only forwards its arguments to the
     * constructor.
     */
    public static <V extends BosAddAccountContract.BosAddAccountView> Factory<EosAccountPresenter<V>> create(
            MembersInjector<EosAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> eosSdkProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        return new EosAccountPresenter_Factory<V>(
                membersInjector, contextProvider, eosSdkProvider, pluginConfigProvider);
    }
}
