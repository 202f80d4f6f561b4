/*
 * Builds EosImportByPrivateKeyPresenter for injection. Each get() reads the context, WalletApi and
 * PluginProvider from their providers, constructs a new presenter with them, and lets
 * membersInjector fill any injected members before returning it. The static create wraps the four
 * arguments in a factory.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosImportByPrivateKeyPresenter_Factory<V extends EosImportByPrivateKeyContract.View2> implements Factory<EosImportByPrivateKeyPresenter<V>> {
    private final MembersInjector<EosImportByPrivateKeyPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public EosImportByPrivateKeyPresenter_Factory(MembersInjector<EosImportByPrivateKeyPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {  
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * A new presenter is built on every call, and each of the three providers is asked once per
     * call.
     */
    @Override
    public EosImportByPrivateKeyPresenter<V> get() {
        // Constructor arguments come first and member injection second, so injected members are
        // not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new EosImportByPrivateKeyPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    public static <V extends EosImportByPrivateKeyContract.View2> Factory<EosImportByPrivateKeyPresenter<V>> create(MembersInjector<EosImportByPrivateKeyPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        return new EosImportByPrivateKeyPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
