/*
 * Builds an `AssetDetailPresenter` for the dependency graph. It holds one provider per constructor
 * argument plus a members injector. Each `get` call pulls fresh values from those providers,
 * constructs the presenter and then runs member injection on it. The static `create` is the entry
 * point the graph uses to obtain the factory.
 */
package com.melnetix.module.vapor.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class AssetDetailPresenter_Factory<V extends AssetDetailContract.View2> implements Factory<AssetDetailPresenter<V>> {
    private final MembersInjector<AssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public AssetDetailPresenter_Factory(MembersInjector<AssetDetailPresenter<V>> membersInjector, Provider<Context> provider, Provider<WalletApi> provider2, Provider<PluginProvider> provider3) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
        this.walletApiProvider = provider2;
        this.pluginProvider = provider3;
    }

    @Override
    public AssetDetailPresenter<V> get() {
        // Constructor injection happens first and member injection second. Every call returns a
        // new instance unless the providers themselves cache.
        return MembersInjectors.injectMembers(membersInjector, new AssetDetailPresenter(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    /**
     * Only wraps the four arguments. No provider is called until `get` runs.
     */
    public static <V extends AssetDetailContract.View2> Factory<AssetDetailPresenter<V>> create(MembersInjector<AssetDetailPresenter<V>> membersInjector, Provider<Context> provider, Provider<WalletApi> provider2, Provider<PluginProvider> provider3) {
        return new AssetDetailPresenter_Factory<>(membersInjector, provider, provider2, provider3);
    }
}
