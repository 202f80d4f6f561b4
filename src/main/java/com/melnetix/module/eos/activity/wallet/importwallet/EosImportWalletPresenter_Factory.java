/*
 * Builds EosImportWalletPresenter for injection: get() pulls a context, WalletApi and
 * PluginProvider from their providers, constructs a new presenter, and has membersInjector fill
 * its injected members before returning it.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosImportWalletPresenter_Factory<V extends EosImportWalletContract.View2> implements Factory<EosImportWalletPresenter<V>> {
    private final MembersInjector<EosImportWalletPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public EosImportWalletPresenter_Factory(MembersInjector<EosImportWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {  
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Every call yields a distinct presenter, and each provider is asked once per call.
     */
    @Override
    public EosImportWalletPresenter<V> get() {
        // Construction happens before member injection, so injected members are not available
        // inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new EosImportWalletPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point that only stores the four arguments; nothing is resolved until get()
     * runs.
     */
    public static <V extends EosImportWalletContract.View2> Factory<EosImportWalletPresenter<V>> create(MembersInjector<EosImportWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
        return new EosImportWalletPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
