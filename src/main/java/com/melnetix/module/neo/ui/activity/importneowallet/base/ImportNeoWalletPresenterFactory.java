/*
 * Dagger factory that, on each get call, builds a new presenter from the context, API and plugin
 * providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.neo.ui.activity.importneowallet.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class ImportNeoWalletPresenterFactory<V extends ImportNeoWalletContract.View2> implements Factory<ImportNeoWalletPresenter<V>> {

    private final MembersInjector<ImportNeoWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> configProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public ImportNeoWalletPresenterFactory(MembersInjector<ImportNeoWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> configProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ImportNeoWalletPresenter<V> get() {
        // MembersInjectors.injectMembers applies member injection to the freshly built presenter
        // and returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new ImportNeoWalletPresenter<V>(contextProvider.get(), configProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, keeping the view type parameter V.
     */
    public static <V extends ImportNeoWalletContract.View2> Factory<ImportNeoWalletPresenter<V>> create(MembersInjector<ImportNeoWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> configProvider, Provider<PluginProvider> pluginsProvider) {
        return new ImportNeoWalletPresenterFactory<V>(membersInjector, contextProvider, configProvider, pluginsProvider);
    }
}
