package com.melnetix.module.soltarix.activity.wallet.createaccount;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory for CreateAccountPresenter. A new presenter is built per get().
 */
public final class CreateAccountPresenterFactory<V extends SoltaRixCreateWalletContract.SoltaRixCreateWalletView> implements Factory<CreateAccountPresenter<V>> {
    private final MembersInjector<CreateAccountPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public CreateAccountPresenterFactory(MembersInjector<CreateAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public CreateAccountPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new CreateAccountPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends SoltaRixCreateWalletContract.SoltaRixCreateWalletView> Factory<CreateAccountPresenter<V>> create(
            MembersInjector<CreateAccountPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new CreateAccountPresenterFactory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
