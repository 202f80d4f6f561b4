/*
 * Builds DappInfoPresenter instances for dependency injection. get takes a Context, a WalletApi
 * and a PluginProvider from their providers, constructs a new presenter, and runs the members
 * injector on it before returning it. Each call to get produces a separate presenter.
 */
package com.melnetix.module.main.ui.fragment.information.dappinfo;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * DappInfo PresenterFactory
 */

public final class DappInfoPresenterFactory<V extends DappInfoContract.View2> implements Factory<DappInfoPresenter<V>> {
    /**
     * Applied after construction to fill any injected members of the presenter.
     */
    private final MembersInjector<DappInfoPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> clientProvider;
    private final Provider<PluginProvider> configProvider;

    public DappInfoPresenterFactory(MembersInjector<DappInfoPresenter<V>> membersInjector,
                                    Provider<Context> contextProvider, Provider<WalletApi> clientProvider,
                                    Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point that only wraps the four providers; nothing is resolved until get is
     * called.
     */
    public static <V extends DappInfoContract.View2> Factory<DappInfoPresenter<V>> create(MembersInjector<DappInfoPresenter<V>> membersInjector,
                                                                                         Provider<Context> contextProvider, Provider<WalletApi> clientProvider,
                                                                                         Provider<PluginProvider> configProvider) {
        return new DappInfoPresenterFactory<>(membersInjector, contextProvider, clientProvider, configProvider);
    }

    @Override
    public DappInfoPresenter<V> get() {
        // Provider values are fetched on every call, so each presenter gets whatever the providers
        // return at that moment.
        return MembersInjectors.injectMembers(membersInjector, new DappInfoPresenter<V>(contextProvider.get(), clientProvider.get(), configProvider.get()));
    }
}
