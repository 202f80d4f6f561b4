/*
 * Dagger factory that builds a new EvmAssetsPresenter on each get(). It passes the context, API
 * and plugin provider from their Providers to the constructor, then runs the members injector on
 * the new object.
 */
package com.melnetix.module.main.ui.fragment.evm;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EvmAssetsPresenterFactory<V extends EvmAssetsContract.View2> implements Factory<EvmAssetsPresenter<V>> {
    /**
     * Runs after construction to fill any injected members of the presenter.
     */
    private final MembersInjector<EvmAssetsPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the WalletApi passed as the constructor's second argument.
     */
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EvmAssetsPresenterFactory(MembersInjector<EvmAssetsPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends EvmAssetsContract.View2> Factory<EvmAssetsPresenter<V>> create(MembersInjector<EvmAssetsPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        return new EvmAssetsPresenterFactory(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }

    @Override
    public EvmAssetsPresenter<V> get() {
        // Each call builds a fresh presenter; nothing is cached in this class.
        return MembersInjectors.injectMembers(this.membersInjector, new EvmAssetsPresenter(this.contextProvider.get(), this.dataManagerProvider.get(), this.pluginsProvider.get()));
    }
}
