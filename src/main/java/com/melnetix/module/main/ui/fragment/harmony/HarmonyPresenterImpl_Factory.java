/*
 * Dagger factory for HarmonyPresenterImpl. Each get call constructs a new presenter from the
 * context, WalletApi and PluginProvider providers, then runs the members injector on it before
 * returning it.
 */
package com.melnetix.module.main.ui.fragment.harmony;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class HarmonyPresenterImpl_Factory<V extends HarmonyContract.HarmonyView> implements Factory<HarmonyPresenterImpl<V>> {
    /**
     * Applied to each new presenter after its constructor, through MembersInjectors.injectMembers.
     */
    private final MembersInjector<HarmonyPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public HarmonyPresenterImpl_Factory(MembersInjector<HarmonyPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Static creation method that only wraps its four arguments in a new factory.
     */
    public static <V extends HarmonyContract.HarmonyView> Factory<HarmonyPresenterImpl<V>> create(MembersInjector<HarmonyPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {
        return new HarmonyPresenterImpl_Factory<>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
    }

    @Override
    public HarmonyPresenterImpl<V> get() {
        // Each provider is read once per call, so the presenter receives whatever instance each
        // provider returns at that moment.
        return MembersInjectors.injectMembers(this.membersInjector, new HarmonyPresenterImpl(this.contextProvider.get(), this.repositoryProvider.get(), this.pluginsProvider.get()));
    }
}
