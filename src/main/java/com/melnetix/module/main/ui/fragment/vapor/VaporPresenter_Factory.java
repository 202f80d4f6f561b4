/*
 * Creates VaporPresenter instances for dependency injection. get() takes a context, an API wrapper
 * and a plugin provider from their providers, constructs a presenter and runs the members injector
 * over it before returning it.
 */
package com.melnetix.module.main.ui.fragment.vapor;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class VaporPresenter_Factory<V extends VaporContract.View2>
        implements Factory<VaporPresenter<V>> {
    /**
     * Run on every new presenter to fill field or method injection points beyond the constructor.
     */
    private final MembersInjector<VaporPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> repositoryProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public VaporPresenter_Factory(MembersInjector<VaporPresenter<V>> membersInjector,
                                  Provider<Context> contextProvider,
                                  Provider<WalletApi> repositoryProvider,
                                  Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public VaporPresenter<V> get() {
        // No instance is cached here; every call constructs a new presenter from fresh provider
        // values.
        return MembersInjectors.injectMembers(membersInjector,
                new VaporPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static factory with the same arguments as the constructor; the type parameter V is inferred
     * at the call site.
     */
    public static <V extends VaporContract.View2> Factory<VaporPresenter<V>> create(
            MembersInjector<VaporPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> repositoryProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new VaporPresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
    }

}
