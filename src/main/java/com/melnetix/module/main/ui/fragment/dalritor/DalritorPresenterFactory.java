/*
 * Dagger factory for DalritorPresenter that holds the providers it was created with. Nothing is
 * cached here: each get builds a new presenter from the current values of the context, WalletApi
 * and PluginProvider providers. The static create only forwards its arguments to the constructor.
 */
package com.melnetix.module.main.ui.fragment.dalritor;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

/**
 * Builds a DalritorPresenter from the three providers, then runs membersInjector on it for any
 * member injection.
 */
public final class DalritorPresenterFactory<V extends DalritorContract.View2> implements Factory<DalritorPresenter<V>> {
    private final MembersInjector<DalritorPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> managerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public DalritorPresenterFactory(MembersInjector<DalritorPresenter<V>> membersInjector,
                                      Provider<Context> contextProvider,
                                      Provider<WalletApi> managerProvider,
                                      Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends DalritorContract.View2> Factory<DalritorPresenter<V>> create(
            MembersInjector<DalritorPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new DalritorPresenterFactory<>(membersInjector, contextProvider, managerProvider, pluginsProvider);
    }

    @Override
    public DalritorPresenter<V> get() {
        // MembersInjectors.injectMembers returns the presenter it was given, so callers receive
        // the newly constructed instance.
        return MembersInjectors.injectMembers(membersInjector, new DalritorPresenter<V>(contextProvider.get(), managerProvider.get(), pluginsProvider.get()));
    }
}
