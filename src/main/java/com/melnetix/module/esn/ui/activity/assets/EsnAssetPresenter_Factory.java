/*
 * Builds EsnAssetPresenter instances for injection. Each get() pulls a context, a WalletApi and a
 * PluginProvider from their providers, constructs the presenter, then runs the members injector on
 * it before returning it.
 */
package com.melnetix.module.esn.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EsnAssetPresenter_Factory<V extends AssetContract.AssetContractView> implements Factory<EsnAssetPresenter<V>> {
    /**
     * Applied to every new presenter after construction, for any fields the presenter receives by
     * injection rather than through its constructor.
     */
    private final MembersInjector<EsnAssetPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginConfigProvider;

    public EsnAssetPresenter_Factory(MembersInjector<EsnAssetPresenter<V>> membersInjector2, Provider<Context> contextProvider2, Provider<WalletApi> serviceProvider2, Provider<PluginProvider> pluginConfigProvider2) {
        this.membersInjector = membersInjector2;
        this.contextProvider = contextProvider2;
        this.serviceProvider = serviceProvider2;
        this.pluginConfigProvider = pluginConfigProvider2;
    }

    @Override // javax.inject.Provider
    public EsnAssetPresenter<V> get() {
        // Nothing is cached here, so each call asks every provider again and returns a new
        // presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new EsnAssetPresenter(this.contextProvider.get(), this.serviceProvider.get(), this.pluginConfigProvider.get()));
    }

    /**
     * Static entry point. The generic V is fixed at the call site, and the returned factory holds
     * the given providers without calling them.
     */
    public static <V extends AssetContract.AssetContractView> Factory<EsnAssetPresenter<V>> create(MembersInjector<EsnAssetPresenter<V>> membersInjector2, Provider<Context> contextProvider2, Provider<WalletApi> serviceProvider2, Provider<PluginProvider> pluginConfigProvider2) {
        return new EsnAssetPresenter_Factory<>(membersInjector2, contextProvider2, serviceProvider2, pluginConfigProvider2);
    }
}
