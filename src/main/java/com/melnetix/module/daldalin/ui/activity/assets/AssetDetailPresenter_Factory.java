/*
 * Builds AssetDetailPresenter instances for dependency injection. get takes one value from each of
 * the three providers, constructs the presenter with them, and runs the members injector on it
 * before returning it.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class AssetDetailPresenter_Factory<V extends AssetDetailContract.View> implements Factory<AssetDetailPresenter<V>> {
    /**
     * Applied after construction, so any field injection on the presenter sees the constructor's
     * arguments already in place.
     */
    private final MembersInjector<AssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public AssetDetailPresenter_Factory(MembersInjector<AssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public AssetDetailPresenter<V> get() {
        // Each call draws fresh values from the providers and returns a new presenter, so whether
        // instances are shared depends only on the providers and on how this factory is held.
        return MembersInjectors.injectMembers(this.membersInjector, new AssetDetailPresenter(this.contextProvider.get(), this.apiProvider.get(), this.pluginsProvider.get()));
    }

    /**
     * Static creation path equivalent to the constructor; V is inferred from the caller's type
     * arguments.
     */
    public static <V extends AssetDetailContract.View> Factory<AssetDetailPresenter<V>> create(MembersInjector<AssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
        return new AssetDetailPresenter_Factory<>(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
