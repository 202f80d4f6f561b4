package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory for DeleteWalletPresenter. A new presenter is built per get().
 */
public final class DeleteWalletPresenter_Factory<V extends DeleteWalletContract.View2> implements Factory<DeleteWalletPresenter<V>> {
    private final MembersInjector<DeleteWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public DeleteWalletPresenter_Factory(MembersInjector<DeleteWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public DeleteWalletPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new DeleteWalletPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends DeleteWalletContract.View2> Factory<DeleteWalletPresenter<V>> create(
            MembersInjector<DeleteWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new DeleteWalletPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
