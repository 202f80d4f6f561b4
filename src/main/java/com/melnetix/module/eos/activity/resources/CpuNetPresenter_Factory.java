package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CpuNetPresenter_Factory<V extends CpuNetContract.View2> implements Factory<CpuNetPresenter<V>> {
    private final MembersInjector<CpuNetPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProvider;

    public CpuNetPresenter_Factory(MembersInjector<CpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public CpuNetPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new CpuNetPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends CpuNetContract.View2> Factory<CpuNetPresenter<V>> create(MembersInjector<CpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        return new CpuNetPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
