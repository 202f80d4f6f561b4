/*
 * Each get() call reads one value from each of the three providers and constructs a
 * RegisterPresenter from them in the order context, API, plugin provider. It then passes the
 * presenter through the members injector before handing it out, so each call yields a distinct
 * presenter.
 */
package com.melnetix.module.account.ui.activity;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

/**
 * Builds RegisterPresenter objects for any view type bound by RegisterContract.View2. It holds
 * providers, not instances.
 */
public final class RegisterPresenterFactory<V extends RegisterContract.View2> implements Factory<RegisterPresenter<V>> {
    /**
     * Applied to every freshly constructed presenter to fill any injectable fields or methods
     * after the constructor.
     */
    private final MembersInjector<RegisterPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> repositoryProvider;

    private final Provider<PluginProvider> configProvider;

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RegisterPresenter<V> get() {
        // The provider reads happen on each call, so a presenter gets whatever the providers
        // return at that moment.
        return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter<V>(contextProvider.get(), repositoryProvider.get(), configProvider.get()));
    }

    /**
     * Static equivalent of the constructor that lets callers obtain a typed Factory with V
     * inferred.
     */
    public static <V extends RegisterContract.View2> Factory<RegisterPresenter<V>> create(MembersInjector<RegisterPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> configProvider) {
        return new RegisterPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, configProvider);
    }
}
