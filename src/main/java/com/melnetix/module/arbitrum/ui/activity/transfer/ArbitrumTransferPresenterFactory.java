/*
 * Dagger factory for ArbitrumTransferPresenter. get() reads one value from each of the three
 * providers, calls the injected constructor and runs the members injector on the new object before
 * returning it. Every get() call yields a fresh presenter, and create is the static way to wire
 * the providers in.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArbitrumTransferPresenterFactory<V extends ArbitrumTransferContract.TransferView> implements Factory<ArbitrumTransferPresenter<V>> {
    /**
     * Fills injectable members after the constructor has run.
     */
    private final MembersInjector<ArbitrumTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public ArbitrumTransferPresenterFactory(MembersInjector<ArbitrumTransferPresenter<V>> membersInjector,
                                          Provider<Context> contextProvider,
                                          Provider<WalletApi> repositoryProvider,
                                          Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public ArbitrumTransferPresenter<V> get() {
        // Providers are read on each call, so any reuse of the context, API or plugin provider is
        // decided by them and not here.
        return MembersInjectors.injectMembers(membersInjector, new ArbitrumTransferPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
    }

    /**
     * Wraps the constructor so callers receive the Factory type.
     */
    public static <V extends ArbitrumTransferContract.TransferView> Factory<ArbitrumTransferPresenter<V>> create(
            MembersInjector<ArbitrumTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new ArbitrumTransferPresenterFactory<>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
    }
}
