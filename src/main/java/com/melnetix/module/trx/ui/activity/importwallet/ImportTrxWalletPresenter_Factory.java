/*
 * Dagger factory for ImportTrxWalletPresenter. Each get call draws a Context, a WalletApi and a
 * PluginProvider from its providers and builds a new presenter with them. It then runs the members
 * injector on that presenter before returning it. create is the static entry point that bundles
 * the four dependencies.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class ImportTrxWalletPresenter_Factory<V extends ImportTrxWalletContract.ImportTrxWalletContractView>
        implements Factory<ImportTrxWalletPresenter<V>> {
    /**
     * Applied after the constructor, so injected members are set only once the presenter exists.
     */
    private final MembersInjector<ImportTrxWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public ImportTrxWalletPresenter_Factory(MembersInjector<ImportTrxWalletPresenter<V>> membersInjector,
                                            Provider<Context> contextProvider,
                                            Provider<WalletApi> dataManagerProvider,
                                            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ImportTrxWalletPresenter<V> get() {
        // Nothing is cached here, so each get returns a new presenter; sharing one instance would
        // have to come from how this factory is bound.
        ImportTrxWalletPresenter<V> instance = new ImportTrxWalletPresenter<V>(contextProvider.get(),
                dataManagerProvider.get(),
                pluginsProvider.get());
        // Runs any field or method injection after construction and returns the same instance.
        return MembersInjectors.injectMembers(membersInjector, instance);
    }

    public static <V extends ImportTrxWalletContract.ImportTrxWalletContractView> Factory<ImportTrxWalletPresenter<V>> create(
            MembersInjector<ImportTrxWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new ImportTrxWalletPresenter_Factory<V>(membersInjector,
                contextProvider,
                dataManagerProvider,
                pluginsProvider);
    }
}
