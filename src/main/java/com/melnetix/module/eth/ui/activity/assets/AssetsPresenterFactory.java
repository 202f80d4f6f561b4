/*
 * Builds EthAssetPresenter instances for Dagger. Each get() call pulls a fresh Context, WalletApi
 * and PluginProvider from the stored providers, constructs the presenter with them, then runs the
 * members injector over the new object. The static create method is how callers wire the four
 * providers into a factory.
 */
package com.melnetix.module.eth.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssetsPresenterFactory<V extends EthAssetDetailContract.View2> implements Factory<EthAssetPresenter<V>> {
    private final MembersInjector<EthAssetPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> configProvider;

    public AssetsPresenterFactory(
            MembersInjector<EthAssetPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public EthAssetPresenter<V> get() {
        // Construction happens before member injection, so fields filled by the members injector
        // are still unset while the presenter's constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EthAssetPresenter<V>(
                        contextProvider.get(), repositoryProvider.get(), configProvider.get()));
    }

    public static <V extends EthAssetDetailContract.View2> Factory<EthAssetPresenter<V>> create(
            MembersInjector<EthAssetPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> configProvider) {
        return new AssetsPresenterFactory<V>(membersInjector, contextProvider, repositoryProvider, configProvider);
    }
}
