/*
 * Dagger factory for VechainPresenter that holds the providers it was created with. Nothing is
 * cached here: each get builds a new presenter from the current values of the context, WalletApi
 * and PluginProvider providers, then runs membersInjector on it. The static create only forwards
 * its arguments to the constructor.
 */
package com.melnetix.module.main.ui.fragment.vechain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

public final class VechainPresenterFactory<V extends VechainContract.View2> implements Factory<VechainPresenter<V>> {
    private final MembersInjector<VechainPresenter<V>> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<WalletApi> managerProvider;
    private final javax.inject.Provider<PluginProvider> pluginsProvider;

    public VechainPresenterFactory(MembersInjector<VechainPresenter<V>> membersInjector,
                                      javax.inject.Provider<Context> contextProvider,
                                      javax.inject.Provider<WalletApi> managerProvider,
                                      javax.inject.Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends VechainContract.View2> Factory<VechainPresenter<V>> create(
            MembersInjector<VechainPresenter<V>> membersInjector,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<WalletApi> managerProvider,
            javax.inject.Provider<PluginProvider> pluginsProvider) {
        return new VechainPresenterFactory<>(membersInjector, contextProvider, managerProvider, pluginsProvider);
    }

    @Override
    public VechainPresenter<V> get() {
        // MembersInjectors.injectMembers returns the presenter it was given, so callers receive
        // the newly constructed instance.
        return MembersInjectors.injectMembers(membersInjector, new VechainPresenter<V>(contextProvider.get(), managerProvider.get(), pluginsProvider.get()));
    }
}
