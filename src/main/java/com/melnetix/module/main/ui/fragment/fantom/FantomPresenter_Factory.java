/*
 * Builds FantomPresenter instances for dependency injection. Each get() pulls a context, an API
 * wrapper and a plugin provider from their providers, constructs a new presenter with them, then
 * runs the members injector on it before returning it.
 */
package com.melnetix.module.main.ui.fragment.fantom;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class FantomPresenter_Factory<V extends FantomContract.View2>
        implements Factory<FantomPresenter<V>> {
    /**
     * Applied after construction to fill any field or method injection points of the presenter.
     */
    private final MembersInjector<FantomPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public FantomPresenter_Factory(MembersInjector<FantomPresenter<V>> membersInjector,
                                            Provider<Context> contextProvider,
                                            Provider<WalletApi> repositoryProvider,
                                            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public FantomPresenter<V> get() {
        // Constructor arguments are fetched on each call, so two get() calls give two distinct
        // presenters, each built from whatever the providers return at that moment.
        return MembersInjectors.injectMembers(membersInjector,
                new FantomPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point taking the same four dependencies that the constructor stores.
     */
    public static <V extends FantomContract.View2> Factory<FantomPresenter<V>> create(
            MembersInjector<FantomPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new FantomPresenter_Factory<V>(membersInjector , contextProvider, repositoryProvider , pluginsProvider);
    }

}
