/*
 * Builds TorrenixAssetDetailPresenter instances for injection. Each get() pulls a Context, a
 * WalletApi and a PluginProvider from their providers, constructs a new presenter with them, then
 * passes it through the members injector before returning it. The factory caches nothing, so every
 * get() call constructs a new object.
 */
package com.melnetix.module.torrenix.ui.activity.assetdetail;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TorrenixAssetDetailPresenter_Factory<V extends TorrenixAssetDetailContract.AssetDetailView> implements Factory<TorrenixAssetDetailPresenter<V>> {
    /**
     * Applied to each new presenter after construction; MembersInjectors.injectMembers returns the
     * same instance, so get() hands back that object.
     */
    private final MembersInjector<TorrenixAssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public TorrenixAssetDetailPresenter_Factory(MembersInjector<TorrenixAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public TorrenixAssetDetailPresenter<V> get() {
        // Construction has to come first, because member injection needs an existing instance to
        // write into.
        return MembersInjectors.injectMembers(membersInjector, new TorrenixAssetDetailPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }

    /**
     * Generic static creator, so V is inferred where it is called rather than fixed by this class.
     */
    public static <V extends TorrenixAssetDetailContract.AssetDetailView> Factory<TorrenixAssetDetailPresenter<V>> create(MembersInjector<TorrenixAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
        return new TorrenixAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, walletProvider, pluginsProvider);
    }
}
