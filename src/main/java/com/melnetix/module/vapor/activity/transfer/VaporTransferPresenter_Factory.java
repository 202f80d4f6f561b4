package com.melnetix.module.vapor.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VaporTransferPresenter_Factory<V extends TransferContract.TransferView> implements Factory<VaporTransferPresenter<V>> {
    private final MembersInjector<VaporTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProviderProvider;

    public VaporTransferPresenter_Factory(
            MembersInjector<VaporTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProviderProvider = pluginProviderProvider;
    }

    @Override
    public VaporTransferPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new VaporTransferPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
    }

    public static <V extends TransferContract.TransferView> Factory<VaporTransferPresenter<V>> create(
            MembersInjector<VaporTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProviderProvider) {
        return new VaporTransferPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
    }
}
