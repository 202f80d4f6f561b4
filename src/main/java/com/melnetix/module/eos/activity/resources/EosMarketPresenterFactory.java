/*
 * Builds EosMarketPresenter instances for dependency injection. Each get call takes the context,
 * WalletApi and plugin provider from their providers, constructs a new presenter and runs the
 * members injector on it before returning it.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EosMarketPresenterFactory<V extends EosMarketContract.View2> implements Factory<EosMarketPresenter<V>> {
    /**
     * Applied to each presenter right after construction, so any injected fields are set before
     * the presenter is handed out.
     */
    private final MembersInjector<EosMarketPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> managerProvider;
    private final Provider<PluginProvider> pluginProvider;

    public EosMarketPresenterFactory(
            MembersInjector<EosMarketPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EosMarketPresenter<V> get() {
        // A new presenter is built on every call; instances are not reused.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EosMarketPresenter<V>(contextProvider.get(), managerProvider.get(), pluginProvider.get()));
    }

    /**
     * Static equivalent of the constructor, with the view type inferred by the caller.
     */
    public static <V extends EosMarketContract.View2> Factory<EosMarketPresenter<V>> create(
            MembersInjector<EosMarketPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        return new EosMarketPresenterFactory<V>(membersInjector, contextProvider, managerProvider, pluginProvider);
    }
}
