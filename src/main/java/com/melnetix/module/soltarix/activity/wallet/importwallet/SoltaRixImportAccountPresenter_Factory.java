package com.melnetix.module.soltarix.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory for SoltaRixImportAccountPresenter. A new presenter is built per get().
 */
public final class SoltaRixImportAccountPresenter_Factory<V extends SoltaRixImportAccountContract.SoltaRixImportAccountView> implements Factory<SoltaRixImportAccountPresenter<V>> {
    private final MembersInjector<SoltaRixImportAccountPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public SoltaRixImportAccountPresenter_Factory(MembersInjector<SoltaRixImportAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public SoltaRixImportAccountPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new SoltaRixImportAccountPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends SoltaRixImportAccountContract.SoltaRixImportAccountView> Factory<SoltaRixImportAccountPresenter<V>> create(
            MembersInjector<SoltaRixImportAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new SoltaRixImportAccountPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
