package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TelosWalletManagePresenterFactory<V extends TelosWalletManageContract.TelosWalletManageView> implements Factory<TelosWalletManagePresenter<V>> {
    private final MembersInjector<TelosWalletManagePresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProvider;

    public TelosWalletManagePresenterFactory(MembersInjector<TelosWalletManagePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public TelosWalletManagePresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new TelosWalletManagePresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends TelosWalletManageContract.TelosWalletManageView> Factory<TelosWalletManagePresenter<V>> create(MembersInjector<TelosWalletManagePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        return new TelosWalletManagePresenterFactory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
