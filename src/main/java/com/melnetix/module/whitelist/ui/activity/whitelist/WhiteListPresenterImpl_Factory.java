/*
 * Builds WhiteListPresenterImpl instances for dependency injection. Each get() call takes a
 * context, a WalletApi and a PluginProvider from their providers, constructs a new presenter with
 * them, and runs the members injector over it before returning it, so each caller gets its own
 * instance.
 */
package com.melnetix.module.whitelist.ui.activity.whitelist;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteListPresenterImpl_Factory<V extends WhiteListContract.WhiteListView>
        implements Factory<WhiteListPresenterImpl<V>> {

    /**
     * Applied to every presenter after construction, so any injected fields are set before the
     * presenter is handed out.
     */
    private final MembersInjector<WhiteListPresenterImpl<V>>   membersInjector;
    private final Provider<Context>     contextProvider;
    private final Provider<WalletApi>   modelProvider;
    private final Provider<PluginProvider> pluginProvider;

    public WhiteListPresenterImpl_Factory(MembersInjector<WhiteListPresenterImpl<V>> membersInjector,
                                          Provider<Context> contextProvider,
                                          Provider<WalletApi> modelProvider,
                                          Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Static entry point that only wraps the four providers; no dependency is requested until
     * get() is called.
     */
    public static<V extends WhiteListContract.WhiteListView> Factory<WhiteListPresenterImpl<V>> create(
            MembersInjector<WhiteListPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> modelProvider,
            Provider<PluginProvider> pluginProvider) {
        return new WhiteListPresenterImpl_Factory<>(membersInjector, contextProvider, modelProvider, pluginProvider);
    }

    @Override
    public WhiteListPresenterImpl<V> get() {
        // The providers are queried in constructor-argument order: context, then WalletApi, then
        // PluginProvider.
        return MembersInjectors
                .injectMembers(membersInjector, new WhiteListPresenterImpl(contextProvider.get(), modelProvider.get(), pluginProvider.get()));
    }
}
