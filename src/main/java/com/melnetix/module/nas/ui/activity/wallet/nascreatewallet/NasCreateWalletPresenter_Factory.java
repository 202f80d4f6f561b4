/*
 * Dagger factory that builds a NasCreateWalletPresenter. It pulls a context, a WalletApi and a
 * PluginProvider from their providers, passes them to the constructor, then runs the members
 * injector over the new instance. Each get() call yields a fresh presenter, since nothing is
 * cached here.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NasCreateWalletPresenter_Factory<V extends NasCreateWalletContract.CreateWalletView>
        implements Factory<NasCreateWalletPresenter<V>> {
    /**
     * Applied after construction, so any field or method injection on the presenter sees a fully
     * built object.
     */
    private final MembersInjector<NasCreateWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> appServiceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public NasCreateWalletPresenter_Factory(MembersInjector<NasCreateWalletPresenter<V>> membersInjector,
                                            Provider<Context> contextProvider,
                                            Provider<WalletApi> appServiceProvider,
                                            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.appServiceProvider = appServiceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Providers are read in constructor-argument order: context, WalletApi, then PluginProvider.
     * MembersInjectors.injectMembers returns the same instance it injected.
     */
    @Override
    public NasCreateWalletPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new NasCreateWalletPresenter<>(contextProvider.get(), appServiceProvider.get(),
                        pluginsProvider.get()));
    }

    /**
     * Wraps the four arguments in a new factory without calling any provider. Providers are read
     * only when get() runs.
     */
    public static <V extends NasCreateWalletContract.CreateWalletView> Factory<NasCreateWalletPresenter<V>> create(
            MembersInjector<NasCreateWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> appServiceProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new NasCreateWalletPresenter_Factory<>(
                membersInjector, contextProvider, appServiceProvider, pluginsProvider);
    }
}
