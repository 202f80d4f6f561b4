package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosRamPresenter2_Factory<V extends RamContract.View2> implements Factory<EosRamPresenter2<V>> {
    private final MembersInjector<EosRamPresenter2<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProvider;

    public EosRamPresenter2_Factory(MembersInjector<EosRamPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EosRamPresenter2<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new EosRamPresenter2<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends RamContract.View2> Factory<EosRamPresenter2<V>> create(MembersInjector<EosRamPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        return new EosRamPresenter2_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
