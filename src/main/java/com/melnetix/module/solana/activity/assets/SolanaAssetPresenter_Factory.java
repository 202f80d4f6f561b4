/*
 * Dagger factory that builds SolanaAssetPresenter. Each get() takes a Context, a WalletApi and a
 * PluginProvider from its providers, calls the injected constructor and then applies the members
 * injector to the new instance. The type parameter V only carries the view type through and is not
 * otherwise used here.
 */
package com.melnetix.module.solana.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class SolanaAssetPresenter_Factory<V extends AssetContract.AssetViewContract> implements Factory<SolanaAssetPresenter<V>> {
    private final MembersInjector<SolanaAssetPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginProvider;

    public SolanaAssetPresenter_Factory(MembersInjector<SolanaAssetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public SolanaAssetPresenter<V> get() {
        // MembersInjectors.injectMembers runs the injector on the fresh presenter and returns that
        // same instance, so constructor injection happens first and member injection second.
        return MembersInjectors.injectMembers(membersInjector, new SolanaAssetPresenter<V>(contextProvider.get(), walletProvider.get(), pluginProvider.get()));
    }

    /**
     * Static generic entry point that only wraps the constructor.
     */
    public static <V extends AssetContract.AssetViewContract> Factory<SolanaAssetPresenter<V>> create(MembersInjector<SolanaAssetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginProvider) {
        return new SolanaAssetPresenter_Factory<V>(membersInjector, contextProvider, walletProvider, pluginProvider);
    }
}
