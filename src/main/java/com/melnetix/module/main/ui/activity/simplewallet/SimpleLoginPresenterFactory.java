/*
 * Dagger factory that builds a SimpleLoginPresenter from three providers and then runs the members
 * injector on it. The constructor and create only store the providers; each get() call asks every
 * provider once and constructs a new presenter.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleLoginPresenterFactory<V extends SimpleWalletContract2.View2> implements Factory<SimpleLoginPresenter<V>> {
    private final MembersInjector<SimpleLoginPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> apiProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public SimpleLoginPresenterFactory(
            MembersInjector<SimpleLoginPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> apiProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public SimpleLoginPresenter<V> get() {
        // Construction comes first so the constructor arguments are in place before
        // MembersInjectors.injectMembers fills any injected fields and methods.
        return MembersInjectors.injectMembers(membersInjector, new SimpleLoginPresenter<V>(contextProvider.get(),apiProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point that keeps the view type V generic; it only wraps the four arguments in a
     * new factory.
     */
    public static <V extends SimpleWalletContract2.View2> Factory<SimpleLoginPresenter<V>> create(
            MembersInjector<SimpleLoginPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> apiProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new SimpleLoginPresenterFactory<>(membersInjector, contextProvider, apiProvider, pluginsProvider);
    }
}
