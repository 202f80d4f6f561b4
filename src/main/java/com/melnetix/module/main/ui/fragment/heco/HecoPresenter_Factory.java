/*
 * Creates HecoPresenter instances for injection. Each get call builds a new presenter from the
 * context, API and plugin providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.main.ui.fragment.heco;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class HecoPresenter_Factory<V extends HecoCollectionContract.View2> implements Factory<HecoPresenter<V>> {

    /**
     * Runs member injection on each presenter after it is constructed.
     */
    private final MembersInjector<HecoPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public HecoPresenter_Factory(MembersInjector<HecoPresenter<V>> membersInjector,
                                 Provider<Context> contextProvider,
                                 Provider<WalletApi> walletProvider,
                                 Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends HecoCollectionContract.View2> Factory<HecoPresenter<V>> create(
            MembersInjector<HecoPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new HecoPresenter_Factory<V>(membersInjector, contextProvider, walletProvider, pluginsProvider);
    }

    @Override
    public HecoPresenter<V> get() {
        // Every call builds a fresh presenter; MembersInjectors.injectMembers hands back the same
        // instance once its members are injected.
        return MembersInjectors.injectMembers(membersInjector,
                new HecoPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }
}
