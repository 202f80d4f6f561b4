/*
 * Dagger-style factory that creates a new PolygonTransferPresenter on each get(). It passes the
 * current values of the context, WalletApi and plugin providers to the constructor, then runs the
 * members injector on the new instance. The static create builds the factory, and the class holds
 * only the four injected references.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PolygonTransferPresenterFactory<V extends PolygonTransferContract.PolygonTransferView> implements Factory<PolygonTransferPresenter<V>> {
    private final MembersInjector<PolygonTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public PolygonTransferPresenterFactory(MembersInjector<PolygonTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public PolygonTransferPresenter<V> get() {
        // Constructor injection happens first and members injection second, so fields set by
        // members injection are not yet set inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new PolygonTransferPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
    }

    public static <V extends PolygonTransferContract.PolygonTransferView>
    Factory<PolygonTransferPresenter<V>> create(MembersInjector<PolygonTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        return new PolygonTransferPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
