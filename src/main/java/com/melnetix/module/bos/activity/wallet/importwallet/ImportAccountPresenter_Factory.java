/*
 * Builds an ImportAccountPresenter on each get by taking a Context, WalletApi and PluginProvider
 * from their providers and passing them to the constructor. It then runs the held members injector
 * on the new object before returning it. create is a static shortcut for the constructor.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportAccountPresenter_Factory<V extends ImportAccountContract.View2>
        implements Factory<ImportAccountPresenter<V>> {

    /**
     * Applied after construction, so any field injection sees a fully constructed presenter.
     */
    private final MembersInjector<ImportAccountPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the WalletApi constructor argument.
     */
    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public ImportAccountPresenter_Factory(
            MembersInjector<ImportAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ImportAccountPresenter<V> get() {
        // Providers are queried in constructor-argument order, once per get, and every call
        // constructs a separate presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ImportAccountPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    public static <V extends ImportAccountContract.View2> Factory<ImportAccountPresenter<V>> create(
            MembersInjector<ImportAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new ImportAccountPresenter_Factory<>(
                membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
