/*
 * Builds ChainExplorerPresenter instances for Dagger. It reads the context, the WalletApi and the
 * PluginProvider from their providers on every call to get. It passes them to the presenter's
 * constructor, then runs the members injector on the new instance. Each get call therefore yields
 * a new, fully injected presenter; scoping, if any, is applied outside this class.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * The unchecked warning is suppressed because the generic view type V is erased, so the presenter
 * types cannot be checked at runtime.
 */
@SuppressWarnings("unchecked")
public final class ChainExplorerPresenterFactory<V extends ChainExplorerContract.View2>
    implements Factory<ChainExplorerPresenter<V>> {
    private final MembersInjector<ChainExplorerPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginProvider;

    public ChainExplorerPresenterFactory(
        MembersInjector<ChainExplorerPresenter<V>> membersInjector,
        Provider<Context> pContextProvider,
        Provider<WalletApi> pDataManagerProvider,
        Provider<PluginProvider> pPluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = pContextProvider;
        this.dataManagerProvider = pDataManagerProvider;
        this.pluginProvider = pPluginProvider;
    }

    /**
     * Static entry point so that generated wiring code can build the factory with V inferred from
     * its arguments.
     */
    public static <V extends ChainExplorerContract.View2>
        Factory<ChainExplorerPresenter<V>> create(
            MembersInjector<ChainExplorerPresenter<V>> membersInjector,
            Provider<Context> pContextProvider,
            Provider<WalletApi> pDataManagerProvider,
            Provider<PluginProvider> pPluginProvider) {
        return new ChainExplorerPresenterFactory<V>(
            membersInjector, pContextProvider, pDataManagerProvider, pPluginProvider);
    }

    @Override
    public ChainExplorerPresenter<V> get() {
        // Constructor injection runs first and field injection second;
        // MembersInjectors.injectMembers returns the same instance it was given.
        return MembersInjectors.injectMembers(
            membersInjector,
            new ChainExplorerPresenter<>(
                contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
    }
}
