/*
 * Dagger factory that builds a ChainExplorerPresenter from three providers and then runs member
 * injection on it. create wires the providers in, and get produces a new presenter on each call.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChainExplorerPresenter_Factory<V extends ChainExplorerContract.View2> implements Factory<ChainExplorerPresenter<V>> {
  /**
   * Applied to each new presenter after it is constructed, for any members on its class that are
   * marked for injection.
   */
  private final MembersInjector<ChainExplorerPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ChainExplorerPresenter_Factory(
      MembersInjector<ChainExplorerPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ChainExplorerPresenter<V> get() {
    // Providers are read at call time, so each get builds a new presenter from whatever Context,
    // WalletApi and PluginProvider they yield. MembersInjectors.injectMembers then runs the
    // injector on that instance and returns it.
    return MembersInjectors.injectMembers(membersInjector, new ChainExplorerPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  public static <V extends ChainExplorerContract.View2> Factory<ChainExplorerPresenter<V>> create(
      MembersInjector<ChainExplorerPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
    // Static entry point that returns the factory through its interface type, with V fixed by the
    // caller.
    return new ChainExplorerPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
