/*
 * Dagger factory for NftAssetDetailPresenter. Each get builds a new presenter from the context,
 * WalletApi and PluginProvider providers, then passes it through the members injector before
 * returning it. create wraps the four dependencies in a new factory.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class NftAssetDetailPresenterFactory<V extends BscCollectionDetailContract.View> implements Factory<NftAssetDetailPresenter<V>> {
    /**
     * Runs after the constructor, so fields it injects are unavailable inside the constructor.
     */
    private final MembersInjector<NftAssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> pluginProvider;

    public NftAssetDetailPresenterFactory(
            MembersInjector<NftAssetDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public NftAssetDetailPresenter<V> get() {
        // No instance is kept; two get calls produce two presenters, and each call asks every
        // provider once.
        return MembersInjectors.injectMembers(
                membersInjector,
                new NftAssetDetailPresenter<V>(
                        contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
    }

    public static <V extends BscCollectionDetailContract.View> Factory<NftAssetDetailPresenter<V>> create(
            MembersInjector<NftAssetDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginProvider) {
        return new NftAssetDetailPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, pluginProvider);
    }
}
