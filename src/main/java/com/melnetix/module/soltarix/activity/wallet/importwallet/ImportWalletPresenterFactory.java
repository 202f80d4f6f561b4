/*
 * Builds SoltaRixImportByPrivateKeyPresenter instances for the dependency injector. Each get()
 * call pulls a Context, a WalletApi and a PluginProvider from the stored providers, passes them to
 * the presenter constructor, and then runs the members injector on the new object. The type
 * parameter V only carries the view type through to the presenter, and nothing here depends on it.
 */
package com.melnetix.module.soltarix.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportWalletPresenterFactory<V extends SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView> implements Factory<SoltaRixImportByPrivateKeyPresenter<V>> {
    /**
     * Fills the presenter's injectable fields after it is constructed; the constructor arguments
     * come from the three providers below.
     */
    private final MembersInjector<SoltaRixImportByPrivateKeyPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginProvider;

    public ImportWalletPresenterFactory(MembersInjector<SoltaRixImportByPrivateKeyPresenter<V>> membersInjector, Provider<Context> contextProvider,
                                        Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public SoltaRixImportByPrivateKeyPresenter<V> get() {
        // The providers are read on every call, so each get() returns a new presenter rather than
        // a cached one. Member injection runs after the constructor, so the constructor cannot use
        // injected fields.
        return MembersInjectors.injectMembers(membersInjector, new SoltaRixImportByPrivateKeyPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
    }

    public static <V extends SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView> Factory<SoltaRixImportByPrivateKeyPresenter<V>> create(MembersInjector<SoltaRixImportByPrivateKeyPresenter<V>> membersInjector, Provider<Context> contextProvider,
                                                                                                                              Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
        return new ImportWalletPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
    }

}
