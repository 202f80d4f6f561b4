/*
 * Supplies AssetDetailPresenterImpl instances to Dagger. Each get call builds a new presenter from
 * the context, wallet API and plugin provider, then runs the members injector on it before
 * returning it.
 */
package com.melnetix.module.ckb.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class AssetDetailPresenterImpl_Factory<V extends AssetDetailContract.AssetDetailView> implements Factory<AssetDetailPresenterImpl<V>> {
    /**
     * Fills any injected fields after construction, since the constructor only takes the three
     * provided values.
     */
    private final MembersInjector<AssetDetailPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginProvider;

    public AssetDetailPresenterImpl_Factory(MembersInjector<AssetDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Static entry point that only wraps the four arguments in a new factory.
     */
    public static <V extends AssetDetailContract.AssetDetailView> Factory<AssetDetailPresenterImpl<V>> create(MembersInjector<AssetDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
        return new AssetDetailPresenterImpl_Factory<>(membersInjector, contextProvider, serviceProvider, pluginProvider);
    }

    @Override
    public AssetDetailPresenterImpl<V> get() {
        // Every provider is asked again on each call, so this factory caches nothing and returns a
        // fresh presenter every time.
        return MembersInjectors.injectMembers(membersInjector, new AssetDetailPresenterImpl<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
    }
}
