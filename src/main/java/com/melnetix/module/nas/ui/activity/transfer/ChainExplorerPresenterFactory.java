/*
 * Builds ChainExplorerPresenter instances for Dagger. Each get() pulls a context, a WalletApi and
 * a PluginProvider from its providers and constructs the presenter with them. It then runs the
 * members injector over the new object, so any field injection happens after construction. create
 * is a static shorthand for the constructor.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChainExplorerPresenterFactory<V extends ChainExplorerContract.View2> implements Factory<ChainExplorerPresenter<V>> {
    /**
     * Applied to every new presenter after the constructor has run, to fill fields the constructor
     * does not set.
     */
    private final MembersInjector<ChainExplorerPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> configProvider;

    public ChainExplorerPresenterFactory(
                      MembersInjector<ChainExplorerPresenter<V>> membersInjector,
                      Provider<Context> contextProvider,
                      Provider<WalletApi> dataManagerProvider,
                      Provider<PluginProvider> configProvider) {
      this.membersInjector = membersInjector;
      this.contextProvider = contextProvider;
      this.dataManagerProvider = dataManagerProvider;
      this.configProvider = configProvider;
    }

    @Override
    public ChainExplorerPresenter<V> get() {
      // Builds a new presenter on every call; whether the three dependencies are shared depends on
      // what their providers return.
      return MembersInjectors.injectMembers(this.membersInjector, new ChainExplorerPresenter<>(this.contextProvider.get(), this.dataManagerProvider.get(), this.configProvider.get()));
    }

    public static <V extends ChainExplorerContract.View2> Factory<ChainExplorerPresenter<V>> create(MembersInjector<ChainExplorerPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
      return new ChainExplorerPresenterFactory<>(membersInjector, contextProvider, dataManagerProvider, configProvider);
    }
}
