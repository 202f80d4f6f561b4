/*
 * Builds EthCollectionDetailPresenter instances for dependency injection. Each get() call pulls a
 * Context, WalletApi and PluginProvider from its providers and constructs a new presenter with
 * them. It then hands the presenter to the members injector before returning it, so every call
 * yields a fresh instance. create is a static shortcut for the constructor.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EthCollectionDetailPresenter_Factory<V extends EthCollectionDetailContract.View2>
        implements Factory<EthCollectionDetailPresenter<V>> {
    /**
     * Kept generic over V, so one factory serves any view type the presenter accepts.
     */
    private final MembersInjector<EthCollectionDetailPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> httpProvider;

    private final Provider<PluginProvider> configProvider;

    public EthCollectionDetailPresenter_Factory(
            MembersInjector<EthCollectionDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> httpProvider,
            Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.httpProvider = httpProvider;
        this.configProvider = configProvider;
    }

    @Override
    public EthCollectionDetailPresenter<V> get() {
        // Construction comes first and member injection second, so injected fields are filled only
        // after the constructor has run; MembersInjectors.injectMembers returns the same instance
        // it was given.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EthCollectionDetailPresenter<V>(
                        contextProvider.get(), httpProvider.get(), configProvider.get()));
    }

    public static <V extends EthCollectionDetailContract.View2> Factory<EthCollectionDetailPresenter<V>> create(
            MembersInjector<EthCollectionDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> httpProvider,
            Provider<PluginProvider> configProvider) {
        return new EthCollectionDetailPresenter_Factory<V>(
                membersInjector, contextProvider, httpProvider, configProvider);
    }
}
