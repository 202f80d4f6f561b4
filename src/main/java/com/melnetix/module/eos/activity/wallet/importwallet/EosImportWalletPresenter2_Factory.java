package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosImportWalletPresenter2_Factory<V extends EosImportAccountContract.View2> implements Factory<EosImportWalletPresenter2<V>> {
    private final MembersInjector<EosImportWalletPresenter2<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProvider;

    public EosImportWalletPresenter2_Factory(MembersInjector<EosImportWalletPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EosImportWalletPresenter2<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new EosImportWalletPresenter2<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends EosImportAccountContract.View2> Factory<EosImportWalletPresenter2<V>> create(MembersInjector<EosImportWalletPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        return new EosImportWalletPresenter2_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
