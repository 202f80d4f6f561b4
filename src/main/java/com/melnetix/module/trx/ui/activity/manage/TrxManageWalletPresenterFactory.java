package com.melnetix.module.trx.ui.activity.manage;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Builds a TrxManageWalletPresenter for Dagger on each get() call. It takes a Context, WalletApi
 * and PluginProvider from their providers, passes them to the constructor and runs the members
 * injector on the new instance. create wraps the same four arguments in a new factory.
 */
public final class TrxManageWalletPresenterFactory<V extends TrxManageContract.View2> implements Factory<TrxManageWalletPresenter<V>> {
    private final MembersInjector<TrxManageWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> managerProvider;

    private final Provider<PluginProvider> pluginsManagerProvider;

    public TrxManageWalletPresenterFactory(MembersInjector<TrxManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> managerProvider, Provider<PluginProvider> pluginsManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginsManagerProvider = pluginsManagerProvider;
    }

    @Override
    public TrxManageWalletPresenter<V> get() {
        // Nothing is cached here, so each call makes a separate presenter; whether its arguments
        // are shared depends on their providers.
        return MembersInjectors.injectMembers(membersInjector, new TrxManageWalletPresenter<>(contextProvider.get(), managerProvider.get(), pluginsManagerProvider.get()));
    }

    public static <V extends TrxManageContract.View2>Factory<TrxManageWalletPresenter<V>> create(MembersInjector<TrxManageWalletPresenter<V>> membersInjector, Provider<Context>
            contextProvider, Provider<WalletApi> managerProvider, Provider<PluginProvider> pluginsManagerProvider) {
        return new TrxManageWalletPresenterFactory<>(membersInjector, contextProvider, managerProvider, pluginsManagerProvider);
    }
}
