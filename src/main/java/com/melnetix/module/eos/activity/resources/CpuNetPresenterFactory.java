/*
 * Builds CpuNetPresenter instances for dependency injection. Each get call reads the context,
 * WalletApi and plugin provider from their providers, constructs a new presenter, runs the members
 * injector on it and returns it.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CpuNetPresenterFactory<V extends CpuNetContract.View2> implements Factory<CpuNetPresenter<V>> {

    /**
     * Applied to each new presenter after construction, so injected fields beyond the constructor
     * arguments are set before the presenter is handed out.
     */
    private final MembersInjector<CpuNetPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> managerProvider;
    private final Provider<PluginProvider> pluginProvider;

    public CpuNetPresenterFactory(
            MembersInjector<CpuNetPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public CpuNetPresenter<V> get() {
        // Every call builds a new presenter, so this factory does not share instances between
        // callers.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CpuNetPresenter<V>(contextProvider.get(), managerProvider.get(), pluginProvider.get()));
    }

    /**
     * Static equivalent of the constructor, with the view type inferred at the call site.
     */
    public static <V extends CpuNetContract.View2> Factory<CpuNetPresenter<V>> create(
            MembersInjector<CpuNetPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> managerProvider,
            Provider<PluginProvider> pluginProvider) {
        return new CpuNetPresenterFactory<V>(membersInjector, contextProvider, managerProvider, pluginProvider);
    }
}
