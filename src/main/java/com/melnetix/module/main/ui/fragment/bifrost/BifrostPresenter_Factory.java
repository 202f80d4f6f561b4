/*
 * Builds BifrostPresenter instances for Dagger. Each get call takes a context, a WalletApi and a
 * PluginProvider from its providers and constructs a new presenter with them. It then runs the
 * members injector on that presenter before returning it. The static create method wraps the same
 * four arguments in a factory.
 */
package com.melnetix.module.main.ui.fragment.bifrost;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class BifrostPresenter_Factory<V extends BifrostContract.View2> implements Factory<BifrostPresenter<V>> {
    /**
     * Applied after construction to fill any injected members of the new presenter.
     */
    private final MembersInjector<BifrostPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the WalletApi argument of the presenter's constructor.
     */
    private final Provider<WalletApi> dataManagerProvider;

    /**
     * Supplies the PluginProvider argument of the presenter's constructor.
     */
    private final Provider<PluginProvider> pluginManagerProvider;

    public BifrostPresenter_Factory(
            MembersInjector<BifrostPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public BifrostPresenter<V> get() {
        // Construction comes before member injection, and the presenter returned is the one
        // MembersInjectors.injectMembers hands back.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BifrostPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginManagerProvider.get()));
    }

    /**
     * Generic static shortcut for the constructor, letting the caller fix the view type V.
     */
    public static <V extends BifrostContract.View2> Factory<BifrostPresenter<V>> create(
            MembersInjector<BifrostPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        return new BifrostPresenter_Factory<>(
                membersInjector, contextProvider, dataManagerProvider, pluginManagerProvider);
    }
}
