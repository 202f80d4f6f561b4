/*
 * Builds the asset detail presenter for injection. Each get call pulls a Context, WalletApi and
 * PluginProvider from their providers, constructs a presenter with them, then runs the members
 * injector on it before returning it.
 */
package com.melnetix.module.evm.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class AssetDetailPresenter_Factory<V extends AssetDetailContract.AssetDetailView> implements Factory<AssetDetailPresenterImpl<V>> {
    private final MembersInjector<AssetDetailPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;

    /**
     * Provides the WalletApi passed as the presenter's second constructor argument.
     */
    private final Provider<WalletApi> configProvider;

    private final Provider<PluginProvider> pluginProvider;

    public AssetDetailPresenter_Factory(MembersInjector<AssetDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> configProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.pluginProvider = pluginProvider;
    }


    @Override
    public AssetDetailPresenterImpl<V> get() {
        // Constructor arguments are supplied first and member injection second, so anything the
        // members injector sets can rely on the constructor having run.
        return MembersInjectors.injectMembers(membersInjector, new AssetDetailPresenterImpl<V>(contextProvider.get(), configProvider.get(), pluginProvider.get()));
    }

    /**
     * Static entry point; the caller's view type fixes V for the returned factory.
     */
    public static <V extends AssetDetailContract.AssetDetailView> Factory<AssetDetailPresenterImpl<V>> create(MembersInjector<AssetDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> configProvider, Provider<PluginProvider> pluginProvider) {
        return new AssetDetailPresenter_Factory<>(membersInjector, contextProvider, configProvider, pluginProvider);
    }
}
