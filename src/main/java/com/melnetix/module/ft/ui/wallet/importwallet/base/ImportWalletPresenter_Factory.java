/*
 * Builds import presenters for injection. Each get() constructs a new presenter from the context,
 * wallet API and plugin provider returned by its three providers, then runs the members injector
 * over it before returning it. The static create method only wraps the constructor. The view type
 * parameter only shapes the generic types, so the same factory class serves any view that extends
 * the import view contract.
 */
package com.melnetix.module.ft.ui.wallet.importwallet.base;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportWalletPresenter_Factory<V extends ImportWalletContract.View2>
        implements Factory<ImportWalletPresenter<V>> {
    private final MembersInjector<ImportWalletPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> serviceProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public ImportWalletPresenter_Factory(
            MembersInjector<ImportWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ImportWalletPresenter<V> get() {
        // Member injection runs on the fully constructed presenter, so injected members are not
        // yet set while its constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ImportWalletPresenter<V>(
                        contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
    }

    public static <V extends ImportWalletContract.View2> Factory<ImportWalletPresenter<V>> create(
            MembersInjector<ImportWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new ImportWalletPresenter_Factory<V>(
                membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
