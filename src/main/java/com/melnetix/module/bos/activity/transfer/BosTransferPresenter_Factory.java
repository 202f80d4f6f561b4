/*
 * Dagger factory that builds BosTransferPresenter. Each get() call pulls a fresh context, API
 * service and plugin provider from their providers, constructs a new presenter, and then runs the
 * members injector on it. It holds no state beyond the four injected providers and injector.
 */
package com.melnetix.module.bos.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Generic over the view type, so one factory class can serve any View2 subtype.
 */
public final class BosTransferPresenter_Factory<V extends BosTransferContract.View2> implements Factory<BosTransferPresenter<V>> {
    private final MembersInjector<BosTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public BosTransferPresenter_Factory(MembersInjector<BosTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public BosTransferPresenter<V> get() {
        // The constructor runs first and member injection second, so fields injected by the
        // members injector are unset while the constructor runs. No instance is cached, and every
        // call returns a new presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new BosTransferPresenter(this.contextProvider.get(), this.serviceProvider.get(), this.pluginsProvider.get()));
    }

    /**
     * Static entry point that just wraps the arguments in a new factory.
     */
    public static <V extends BosTransferContract.View2> Factory<BosTransferPresenter<V>> create(MembersInjector<BosTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        return new BosTransferPresenter_Factory<>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
