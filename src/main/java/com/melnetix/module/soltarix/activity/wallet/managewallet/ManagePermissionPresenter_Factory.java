package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory for ManagePermissionPresenter. A new presenter is built per get().
 */
public final class ManagePermissionPresenter_Factory<V extends ManagePermissionContract.View2> implements Factory<ManagePermissionPresenter<V>> {
    private final MembersInjector<ManagePermissionPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public ManagePermissionPresenter_Factory(MembersInjector<ManagePermissionPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public ManagePermissionPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new ManagePermissionPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends ManagePermissionContract.View2> Factory<ManagePermissionPresenter<V>> create(
            MembersInjector<ManagePermissionPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new ManagePermissionPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
