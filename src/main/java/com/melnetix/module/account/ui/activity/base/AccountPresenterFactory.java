/*
 * Dagger factory that builds an AccountPresenter for any view type bounded by
 * AccountContract.View2. Each get() call reads a Context, a WalletApi and a PluginProvider from
 * their providers, constructs the presenter, and runs the members injector on it, so every call
 * returns a new presenter.
 */
package com.melnetix.module.account.ui.activity.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

public final class AccountPresenterFactory<V extends AccountContract.View2> implements Factory<AccountPresenter<V>> {
    /**
     * Run on each new presenter after construction to fill any remaining injection points.
     */
    private final MembersInjector<AccountPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> repositoryProvider;

    private final Provider<PluginProvider> configProvider;

    public AccountPresenterFactory(MembersInjector<AccountPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AccountPresenter<V> get() {
        // The providers are read on every call, so no presenter is shared between calls.
        return MembersInjectors.injectMembers(membersInjector, new AccountPresenter<V>(contextProvider.get(), repositoryProvider.get(), configProvider.get()));
    }

    /**
     * Static equivalent of the constructor; V is inferred at the call site.
     */
    public static <V extends AccountContract.View2> Factory<AccountPresenter<V>> create(MembersInjector<AccountPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> configProvider) {
        return new AccountPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, configProvider);
    }
}
