/*
 * Dagger factory that creates a new ImportPrivateKeyPresenter on every get() call. It takes a
 * context, the wallet API and the plugin provider from their providers, builds the presenter with
 * them, and then runs the members injector on the result. V is only passed through, so one factory
 * serves any View2 subtype.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportPrivateKeyPresenter_Factory<V extends ImportPrivateKeyContract.View2> implements Factory<ImportPrivateKeyPresenter<V>> {
    /**
     * Runs after construction to fill any injected fields the presenter or its superclasses
     * declare.
     */
    private final MembersInjector<ImportPrivateKeyPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginProvider;

    public ImportPrivateKeyPresenter_Factory(MembersInjector<ImportPrivateKeyPresenter<V>> membersInjector,
                                             Provider<Context> contextProvider,
                                             Provider<WalletApi> dataManagerProvider,
                                             Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginProvider = pluginProvider;
    }


    @Override
    public ImportPrivateKeyPresenter<V> get() {
        // All three providers are read again on each call; no presenter is kept here.
        return MembersInjectors.injectMembers(membersInjector,
                new ImportPrivateKeyPresenter<>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
    }

    /**
     * Static entry point equal to the constructor, with V inferred from the arguments.
     */
    public static <V extends ImportPrivateKeyContract.View2> Factory<ImportPrivateKeyPresenter<V>> create(
            MembersInjector<ImportPrivateKeyPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginProvider) {
        return new ImportPrivateKeyPresenter_Factory<>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
    }
}
