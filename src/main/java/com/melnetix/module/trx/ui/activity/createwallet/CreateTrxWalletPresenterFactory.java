/*
 * Supplies CreateTrxWalletPresenter instances for dependency injection. Each get() asks the three
 * providers for a context, a wallet API and a plugin provider, passes them to the presenter's
 * constructor, and then runs the members injector on the new object before returning it.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

public final class CreateTrxWalletPresenterFactory<V extends CreateTrxWalletContract.CreateTrxWalletView>
        implements Factory<CreateTrxWalletPresenter<V>> {

    /**
     * Applies field injection to each presenter after it has been constructed.
     */
    private final MembersInjector<CreateTrxWalletPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> serviceProvider;

    private final Provider<PluginProvider> pluginProvider;

    public CreateTrxWalletPresenterFactory(
            MembersInjector<CreateTrxWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public CreateTrxWalletPresenter<V> get() {
        // injectMembers hands back the same presenter it was given, so the caller gets a fully
        // injected instance; nothing is cached, and each call builds a new presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CreateTrxWalletPresenter<V>(
                        contextProvider.get(),
                        serviceProvider.get(),
                        pluginProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor but is typed as the Factory
     * interface.
     */
    public static <V extends CreateTrxWalletContract.CreateTrxWalletView> Factory<CreateTrxWalletPresenter<V>> create(
            MembersInjector<CreateTrxWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> serviceProvider,
            Provider<PluginProvider> pluginProvider) {
        return new CreateTrxWalletPresenterFactory<V>(
                membersInjector, contextProvider, serviceProvider, pluginProvider);
    }
}
