/*
 * Builds FantomManageWalletPresenter instances for Dagger. Each get() call takes a context, a
 * WalletApi and a PluginProvider from the held providers, constructs a new presenter and then runs
 * member injection on it. create is the static entry point that wraps the four dependencies in a
 * factory.
 */
package com.melnetix.module.fantom.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class FantomManageWalletPresenter_Factory<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> implements Factory<FantomManageWalletPresenter<V>> {

    /**
     * Applied after construction, so injected fields are filled only once the constructor has run.
     */
    private final MembersInjector<FantomManageWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> configProvider;


    public FantomManageWalletPresenter_Factory(MembersInjector<FantomManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public FantomManageWalletPresenter<V> get() {
        // Nothing is cached: every call returns a new presenter and queries each provider once.
        return MembersInjectors.injectMembers(membersInjector, new FantomManageWalletPresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
    }

    public static <V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> Factory<FantomManageWalletPresenter<V>> create(MembersInjector<FantomManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
        return new FantomManageWalletPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
    }
}
