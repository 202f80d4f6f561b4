/*
 * Builds FlowManageWalletPresenter instances for Dagger. Each get call pulls the context,
 * WalletApi and PluginProvider from their providers, constructs a new presenter, then runs the
 * members injector on it before returning it. Nothing is cached, so every get returns a distinct
 * presenter.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class FlowManageWalletPresenter_Factory<V extends FlowManageWalletContract.View2> implements Factory<FlowManageWalletPresenter<V>> {

    /**
     * This is a MembersInjector, not a Provider; it runs after construction to fill any injected
     * fields or methods on the new presenter.
     */
    private final MembersInjector<FlowManageWalletPresenter<V>> presenterProvider;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> configProvider;

    public FlowManageWalletPresenter_Factory(MembersInjector<FlowManageWalletPresenter<V>> presenterProvider, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    /**
     * V is inferred at the call site, so one factory class serves any View2 subtype.
     */
    public static <V extends FlowManageWalletContract.View2> Factory<FlowManageWalletPresenter<V>> create(MembersInjector<FlowManageWalletPresenter<V>> presenterProvider, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
        return new FlowManageWalletPresenter_Factory<>(presenterProvider, contextProvider, serviceProvider, configProvider);
    }


    @Override
    public FlowManageWalletPresenter<V> get() {
        // Construction comes first and members injection second, so injected members are not yet
        // set while the constructor runs. MembersInjectors.injectMembers returns the same instance
        // it was given.
        return MembersInjectors.injectMembers(presenterProvider, new FlowManageWalletPresenter<>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
    }
}
