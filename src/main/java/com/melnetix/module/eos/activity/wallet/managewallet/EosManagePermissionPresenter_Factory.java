package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosManagePermissionPresenter_Factory<V extends EosManagePermissionContract.View2> implements Factory<EosManagePermissionPresenter<V>> {
    private final MembersInjector<EosManagePermissionPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProvider;

    public EosManagePermissionPresenter_Factory(MembersInjector<EosManagePermissionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EosManagePermissionPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new EosManagePermissionPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends EosManagePermissionContract.View2> Factory<EosManagePermissionPresenter<V>> create(MembersInjector<EosManagePermissionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        return new EosManagePermissionPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
