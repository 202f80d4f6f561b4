/*
 * Builds a new ChainExplorerPresenter on each get() call from three providers. It then hands the
 * instance to a members injector, so any fields injected outside the constructor are set before
 * the presenter is returned.
 */
package com.melnetix.module.heco.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChainExplorerPresenter_Factory<V extends ChainExplorerContract.View2> implements Factory<ChainExplorerPresenter<V>> {
  /**
   * Runs on each new presenter after the constructor has finished, for members that are set
   * outside the constructor.
   */
  private final MembersInjector<ChainExplorerPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public ChainExplorerPresenter_Factory(MembersInjector<ChainExplorerPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public ChainExplorerPresenter<V> get() {
    // Each provider is asked for its value at the moment get() runs, not when the factory is
    // built. Member injection needs a finished object, so it runs after the constructor.
    return MembersInjectors.injectMembers(membersInjector, new ChainExplorerPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Static entry point that lets callers fix the type argument V. It does nothing beyond calling
   * the constructor.
   */
  public static <V extends ChainExplorerContract.View2> Factory<ChainExplorerPresenter<V>> create(MembersInjector<ChainExplorerPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
    return new ChainExplorerPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
