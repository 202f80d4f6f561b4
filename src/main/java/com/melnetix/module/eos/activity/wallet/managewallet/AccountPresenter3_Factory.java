package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class AccountPresenter3_Factory<V extends AccountContract.AccountPermissionView> implements Factory<AccountPresenter3<V>> {
    private final MembersInjector<AccountPresenter3<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProvider;

    public AccountPresenter3_Factory(MembersInjector<AccountPresenter3<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public AccountPresenter3<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new AccountPresenter3<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends AccountContract.AccountPermissionView> Factory<AccountPresenter3<V>> create(MembersInjector<AccountPresenter3<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        return new AccountPresenter3_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
