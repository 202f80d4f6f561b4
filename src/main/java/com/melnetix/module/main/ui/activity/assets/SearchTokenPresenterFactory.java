/*
 * A Dagger factory for SearchTokenPresenter. Each get() resolves the context, WalletApi and
 * PluginProvider providers at call time, builds a new presenter from them, and then runs member
 * injection on it before returning it. The static create helper only wraps the constructor.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SearchTokenPresenterFactory<V extends SearchTokenContract2.View2> implements Factory<SearchTokenPresenter<V>> {
    private final MembersInjector<SearchTokenPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> configProvider;

    public SearchTokenPresenterFactory(MembersInjector<SearchTokenPresenter<V>> membersInjector,
                                         Provider<Context> contextProvider,
                                         Provider<WalletApi> repositoryProvider,
                                         Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SearchTokenPresenter<V> get() {
        // Member injection runs after construction, so any injected fields are filled in only once
        // the constructor has finished.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchTokenPresenter<V>(
                        contextProvider.get(),
                        repositoryProvider.get(),
                        configProvider.get()));
    }

    /**
     * Builds the factory from the same member injector and the three providers.
     */
    public static <V extends SearchTokenContract2.View2> Factory<SearchTokenPresenter<V>> create(
            MembersInjector<SearchTokenPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> configProvider) {
        return new SearchTokenPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, configProvider);
    }
}
