/*
 * Builds BosPresenterImpl instances for injection. Each get() constructs a new presenter from the
 * current values of the context, API and plugin providers, then runs membersInjector over it
 * before returning it. The static create only wraps the four dependencies in a new factory.
 */
package com.melnetix.module.main.ui.fragment.bos;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class BosPresenterImpl_Factory<V extends BosContract.BosView> implements Factory<BosPresenterImpl<V>> {
    private final MembersInjector<BosPresenterImpl<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> clientProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public BosPresenterImpl_Factory(
            MembersInjector<BosPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> clientProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public BosPresenterImpl<V> get() {
        // Constructor arguments are pulled from the providers on every call, so the presenter gets
        // whatever instances those providers hand out at that moment.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BosPresenterImpl<V>(
                        contextProvider.get(), clientProvider.get(), pluginsProvider.get()));
    }

    public static <V extends BosContract.BosView> Factory<BosPresenterImpl<V>> create(
            MembersInjector<BosPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> clientProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new BosPresenterImpl_Factory<V>(
                membersInjector, contextProvider, clientProvider, pluginsProvider);
    }
}
