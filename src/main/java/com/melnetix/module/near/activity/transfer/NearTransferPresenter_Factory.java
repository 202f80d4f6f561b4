/*
 * Builds NearTransferPresenter instances for the dependency graph. get asks each provider for a
 * context, wallet API and plugin provider, constructs a new presenter with them, and runs the
 * members injector on it before returning. A new presenter is created on every get call. create is
 * a typed shortcut that lets callers fix V without naming the constructor's generics.
 */
package com.melnetix.module.near.activity.transfer;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class NearTransferPresenter_Factory<V extends NearTransferContract.View2> implements Factory<NearTransferPresenter<V>> {
    private final MembersInjector<NearTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public NearTransferPresenter_Factory(MembersInjector<NearTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public  NearTransferPresenter<V> get() {
        // Constructor injection comes first and members injection second;
        // MembersInjectors.injectMembers returns the instance it was given, so the result is the
        // new, fully injected presenter.
        return MembersInjectors.injectMembers(membersInjector, new NearTransferPresenter(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }

    /**
     * Generic over V so one factory type serves any view that extends View2; the returned
     * presenter is typed to that V.
     */
    public static <V extends NearTransferContract.View2> Factory<NearTransferPresenter<V>> create(MembersInjector<NearTransferPresenter<V> > membersInjector
            , Provider<Context> contextProvider,Provider<WalletApi> walletProvider,Provider<PluginProvider> pluginsProvider) {
        return new NearTransferPresenter_Factory<V>(membersInjector,contextProvider,walletProvider,pluginsProvider);
    }
}
