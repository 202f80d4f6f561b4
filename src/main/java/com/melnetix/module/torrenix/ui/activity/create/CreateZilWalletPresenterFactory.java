/*
 * Dagger factory for CreateZilWalletPresenter. Each get() pulls a Context, WalletApi and
 * PluginProvider from its providers, constructs a new presenter with them, and then runs the
 * members injector over it. The static create method only wraps its four arguments in a new
 * factory; the instance holds nothing but these providers.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CreateZilWalletPresenterFactory<V extends CreateZilWalletContract.CreateZilWalletView> implements Factory<CreateZilWalletPresenter<V>> {
    private final MembersInjector<CreateZilWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the WalletApi passed as the presenter's second constructor argument.
     */
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginsConfigProvider;

    public CreateZilWalletPresenterFactory(MembersInjector<CreateZilWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsConfigProvider = pluginsConfigProvider;
    }

    @Override
    public CreateZilWalletPresenter<V> get() {
        // Constructor injection comes first and field injection second, so any injected fields are
        // still unset while the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new CreateZilWalletPresenter<V>(this.contextProvider.get(), this.dataManagerProvider.get(), this.pluginsConfigProvider.get()));
    }

    public static <V extends CreateZilWalletContract.CreateZilWalletView> Factory<CreateZilWalletPresenter<V>> create(MembersInjector<CreateZilWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsConfigProvider) {
        return new CreateZilWalletPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsConfigProvider);
    }
}
