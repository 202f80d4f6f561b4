/*
 * Builds ImportWalletPresenter instances for Dagger. Each get() takes a Context, a WalletApi and a
 * PluginProvider from their providers and calls the @Inject constructor. It then passes the new
 * object to the members injector through MembersInjectors.injectMembers, which returns that same
 * instance. The static create method is the entry point a component uses to obtain the factory;
 * the type parameter V only carries the view type through.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class ImportWalletPresenterFactory<V extends ImportWalletContract.View2> implements Factory<ImportWalletPresenter<V>> {

    /**
     * Runs field and method injection on each presenter after construction.
     */
    private final MembersInjector<ImportWalletPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletRepositoryProvider;

    private final Provider<PluginProvider> pluginsProvider;


    public ImportWalletPresenterFactory(MembersInjector<ImportWalletPresenter<V>> membersInjector,
                                        Provider<Context> contextProvider,
                                        Provider<WalletApi> walletRepositoryProvider,
                                        Provider<PluginProvider> pluginsProvider){
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ImportWalletPresenter<V> get() {
        // The providers are queried on every call and a new presenter is constructed each time, so
        // whether the dependencies are shared depends on how those providers are scoped.
        return MembersInjectors.injectMembers(membersInjector,
                new ImportWalletPresenter<V>(contextProvider.get(), walletRepositoryProvider.get(), pluginsProvider.get()));
    }

    public static <V extends ImportWalletContract.View2> Factory<ImportWalletPresenter<V>> create(MembersInjector<ImportWalletPresenter<V>> membersInjector,
                                                                                        Provider<Context> contextProvider,
                                                                                        Provider<WalletApi> walletRepositoryProvider,
                                                                                        Provider<PluginProvider> pluginsProvider){
        return new ImportWalletPresenterFactory<V>(membersInjector, contextProvider, walletRepositoryProvider, pluginsProvider);
    }
}
