/*
 * Dagger factory that builds an AccountInfoPresenter for any view type bounded by
 * AccountInfoContract.View2. It keeps providers rather than ready objects. Each get() call pulls a
 * Context, a WalletApi and a PluginProvider, passes them to the presenter constructor, and runs
 * the members injector on the new object before returning it.
 */
package com.melnetix.module.account.ui.activity;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

public final class AccountInfoPresenterFactory<V extends AccountInfoContract.View2> implements Factory<AccountInfoPresenter<V>> {
    /**
     * Runs after construction, so any field injection on the presenter sees an object whose
     * constructor has already finished.
     */
    private final MembersInjector<AccountInfoPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> repositoryProvider;

    private final Provider<PluginProvider> configProvider;

    public AccountInfoPresenterFactory(MembersInjector<AccountInfoPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public AccountInfoPresenter<V> get() {
        // Builds a new presenter on every call with no caching here, so two get() calls return two
        // separate presenters.
        return MembersInjectors.injectMembers(membersInjector, new AccountInfoPresenter<V>(contextProvider.get(), repositoryProvider.get(), configProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor; V is inferred at the call site.
     */
    public static <V extends AccountInfoContract.View2> Factory<AccountInfoPresenter<V>> create(MembersInjector<AccountInfoPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> configProvider) {
        return new AccountInfoPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, configProvider);
    }
}
