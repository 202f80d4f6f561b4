/*
 * Dagger factory that builds a CreateNeoWalletPresenter for any view type V. get() draws a
 * context, a WalletApi and a PluginProvider from its providers and constructs the presenter with
 * them. It then runs the stored members injector on the presenter and returns it. Each get() call
 * builds a new presenter, and create() only wraps the four arguments in a new factory.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateNeoWalletPresenter_Factory<V extends
        CreateNeoWalletContract.CreateNeoWalletView>
        implements Factory<CreateNeoWalletPresenter<V>> {
    private final MembersInjector<CreateNeoWalletPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletManagerProvider;
    private final Provider<PluginProvider> configProvider;

    public CreateNeoWalletPresenter_Factory(
            MembersInjector<CreateNeoWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletManagerProvider,
            Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.configProvider = configProvider;
    }

    public static <V extends CreateNeoWalletContract.CreateNeoWalletView>
    Factory<CreateNeoWalletPresenter<V>> create(
            MembersInjector<CreateNeoWalletPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletManagerProvider,
            Provider<PluginProvider> configProvider) {
        return new CreateNeoWalletPresenter_Factory<V>(
                membersInjector, contextProvider, walletManagerProvider, configProvider);
    }

    @Override
    public CreateNeoWalletPresenter<V> get() {
        // Construction comes before member injection, so the injector sees a fully built
        // presenter. MembersInjectors.injectMembers hands back that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CreateNeoWalletPresenter<V>(
                        contextProvider.get(), walletManagerProvider.get(), configProvider.get()));
    }
}
