/*
 * Builds AssetsPresenter instances for Dagger. Each get() takes a fresh context, wallet API and
 * plugin provider from its providers, constructs a new presenter with them, and runs the members
 * injector on it before returning it. No instance is cached, so every get() yields a separate
 * presenter.
 */
package com.melnetix.module.cosmos.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Generic over the view type, so the same factory can serve any View2 implementation.
 */
public final class CosmosAssetDetailPresenterFactory<V extends AssetDetailContract.View2> implements
        Factory<AssetsPresenter<V>> {
    private final MembersInjector<AssetsPresenter<V>> presenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletServiceProvider;
    private final Provider<PluginProvider> pluginConfigProvider;

    public CosmosAssetDetailPresenterFactory(MembersInjector<AssetsPresenter<V>> presenterMembersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginConfigProvider) {
        this.presenterMembersInjector = presenterMembersInjector;
        this.contextProvider = contextProvider;
        this.walletServiceProvider = walletServiceProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    public static <V extends AssetDetailContract.View2> Factory<AssetsPresenter<V>> create(
            MembersInjector<AssetsPresenter<V>> presenterMembersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginConfigProvider) {
        return new CosmosAssetDetailPresenterFactory<V>(presenterMembersInjector, contextProvider, walletServiceProvider, pluginConfigProvider);
    }

    @Override
    public AssetsPresenter<V> get() {
        // Constructor arguments are resolved first and field injection runs after construction, so
        // the presenter's constructor cannot rely on injected fields.
        return MembersInjectors.injectMembers(presenterMembersInjector, new AssetsPresenter<V>(contextProvider.get(), walletServiceProvider.get(), pluginConfigProvider.get()));
    }
}
