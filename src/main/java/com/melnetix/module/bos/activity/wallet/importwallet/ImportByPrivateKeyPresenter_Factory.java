/*
 * Produces a new ImportByPrivateKeyPresenter on each get. It fetches a Context, WalletApi and
 * PluginProvider from their providers, constructs the presenter with them, and runs the held
 * members injector on it before returning it. The static create just calls the constructor, and no
 * provider is queried until get runs.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportByPrivateKeyPresenter_Factory<V extends ImportByPrivateKeyContract.View2>
        implements Factory<ImportByPrivateKeyPresenter<V>> {

    /**
     * Runs after the constructor, so any injected fields are set on a complete object.
     */
    private final MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    /**
     * Supplies the PluginProvider constructor argument; each get queries it once.
     */
    private final Provider<PluginProvider> pluginsProvider;

    public ImportByPrivateKeyPresenter_Factory(
            MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ImportByPrivateKeyPresenter<V> get() {
        // The returned presenter is the same object the injector received.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ImportByPrivateKeyPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    public static <V extends ImportByPrivateKeyContract.View2>
            Factory<ImportByPrivateKeyPresenter<V>> create(
                    MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector,
                    Provider<Context> contextProvider,
                    Provider<WalletApi> dataManagerProvider,
                    Provider<PluginProvider> pluginsProvider) {
        return new ImportByPrivateKeyPresenter_Factory<>(
                membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
