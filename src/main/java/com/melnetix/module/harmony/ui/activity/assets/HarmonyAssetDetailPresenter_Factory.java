/*
 * Builds a HarmonyAssetDetailPresenter on each get(). It takes new values from the context,
 * WalletApi and PluginProvider providers and passes them to the constructor. It then runs
 * membersInjector over the new object through MembersInjectors.injectMembers and returns it.
 */
package com.melnetix.module.harmony.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class HarmonyAssetDetailPresenter_Factory<V extends HarmonyAssetContracts.AssetDetailView> implements Factory<HarmonyAssetDetailPresenter<V>> {

    /**
     * Applied after construction, so nothing it sets is available inside the presenter's
     * constructor.
     */
    private final MembersInjector<HarmonyAssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginProvider;

    public HarmonyAssetDetailPresenter_Factory(MembersInjector<HarmonyAssetDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Static entry point equivalent to the constructor; the type parameter V is carried through
     * unchanged.
     */
    public static <V extends HarmonyAssetContracts.AssetDetailView> Factory<HarmonyAssetDetailPresenter<V>> create(
            MembersInjector<HarmonyAssetDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginProvider) {
        return new HarmonyAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, walletProvider, pluginProvider);
    }

    @Override
    public HarmonyAssetDetailPresenter<V> get() {
        // No instance is cached, so two get() calls give two separate presenters.
        return MembersInjectors.injectMembers(membersInjector, new HarmonyAssetDetailPresenter<V>(contextProvider.get(), walletProvider.get(), pluginProvider.get()));
    }
}
