/*
 * Dagger factory that builds an EosTokenBalancePresenter from three providers and then runs the
 * members injector on it. Each get call constructs a new presenter. create only wraps the
 * constructor.
 */
package com.melnetix.module.main.ui.fragment.eos;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EosTokenBalancePresenterFactory<V extends EosContract.View2> implements Factory<EosTokenBalancePresenter<V>> {
    private final MembersInjector<EosTokenBalancePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the WalletApi passed to the presenter's constructor.
     */
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginManagerProvider;

    public EosTokenBalancePresenterFactory(MembersInjector<EosTokenBalancePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public EosTokenBalancePresenter<V> get() {
        // The presenter is constructed first and only afterwards has its members injected, so
        // injected fields are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new EosTokenBalancePresenter<>(contextProvider.get(), dataManagerProvider.get(), pluginManagerProvider.get()));
    }

    public static <V extends EosContract.View2> Factory<EosTokenBalancePresenter<V>> create(MembersInjector<EosTokenBalancePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginManagerProvider) {
        return new EosTokenBalancePresenterFactory<>(membersInjector, contextProvider, dataManagerProvider, pluginManagerProvider);
    }
}
