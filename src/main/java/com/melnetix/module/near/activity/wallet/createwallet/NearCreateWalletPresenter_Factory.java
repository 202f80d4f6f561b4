/*
 * A Dagger factory that builds NearCreateWalletPresenter from three providers and then applies the
 * members injector to it. create is the static entry point; get builds a new instance on each
 * call.
 */
package com.melnetix.module.near.activity.wallet.createwallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NearCreateWalletPresenter_Factory<V extends CreateNearWalletContract.View2> implements Factory<NearCreateWalletPresenter<V>> {
    /**
     * Applies any field or method injection once the constructor has run.
     */
    private final MembersInjector<NearCreateWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public NearCreateWalletPresenter_Factory(MembersInjector<NearCreateWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public NearCreateWalletPresenter<V> get() {
        // Reads each provider at call time, so every get() returns a new presenter built from the
        // current context, API and plugin provider.
        return MembersInjectors.injectMembers(membersInjector, new NearCreateWalletPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }

    public static <V extends CreateNearWalletContract.View2> Factory<NearCreateWalletPresenter<V>> create
            (MembersInjector<NearCreateWalletPresenter<V>> membersInjector,
             Provider<Context> contextProvider, Provider<WalletApi> walletProvider,
             Provider<PluginProvider> pluginsProvider) {

        return new NearCreateWalletPresenter_Factory<V>(membersInjector,
                contextProvider, walletProvider, pluginsProvider);
    }
}
