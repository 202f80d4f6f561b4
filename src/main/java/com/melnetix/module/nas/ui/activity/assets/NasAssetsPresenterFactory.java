/*
 * Dagger factory that builds NasAssetsPresenter instances on demand. Each get() reads the current
 * context, wallet API and plugin provider from their providers and calls the presenter's
 * constructor. It then lets the members injector fill any injected fields, so callers receive a
 * fully injected presenter.
 */
package com.melnetix.module.nas.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NasAssetsPresenterFactory<V extends NasAssetDetailContract.View2>
        implements Factory<NasAssetsPresenter<V>> {
    /**
     * Performs field and method injection on each presenter after it is constructed.
     */
    private final MembersInjector<NasAssetsPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> configProvider;


    public NasAssetsPresenterFactory(
            MembersInjector<NasAssetsPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> configProvider
            ) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public NasAssetsPresenter<V> get() {

        // A fresh presenter is built on every call; nothing is cached in this factory.
        return MembersInjectors.injectMembers(membersInjector, new NasAssetsPresenter<V>(contextProvider.get(), repositoryProvider.get(), configProvider.get()));
       }

    /**
     * Static entry point equivalent to the constructor, with the view type inferred from the
     * arguments.
     */
    public static <V extends NasAssetDetailContract.View2> Factory<NasAssetsPresenter<V>> create(
            MembersInjector<NasAssetsPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> configProvider
            ) {
        return new NasAssetsPresenterFactory<>(membersInjector, contextProvider, repositoryProvider,  configProvider);
    }
}
