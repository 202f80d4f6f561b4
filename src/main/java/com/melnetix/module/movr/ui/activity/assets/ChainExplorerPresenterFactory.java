/*
 * Builds ChainExplorerPresenter instances for Dagger. Each get call pulls a Context, a WalletApi
 * and a PluginProvider from the three providers, constructs a new presenter with them, and runs
 * the members injector on it before returning it. The static create method builds the factory from
 * the same four inputs.
 */
package com.melnetix.module.movr.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChainExplorerPresenterFactory<V extends ChainExplorerContract.ChainExplorerView> implements
    Factory<ChainExplorerPresenter<V>> {

  /**
   * Applied after construction, so any injected fields are set on a fully built presenter.
   */
  private final MembersInjector<ChainExplorerPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public ChainExplorerPresenterFactory(
      MembersInjector<ChainExplorerPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChainExplorerPresenter<V> get() {
    // A new presenter is constructed on every call, so two get calls never return the same object.
    // Whether the Context, WalletApi and PluginProvider are shared depends on their providers.
    return MembersInjectors.injectMembers(membersInjector, new ChainExplorerPresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  public static <V extends ChainExplorerContract.ChainExplorerView> Factory<ChainExplorerPresenter<V>> create(
      MembersInjector<ChainExplorerPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    // Same as the constructor, but lets callers build the factory with V inferred from the
    // arguments.
    return new ChainExplorerPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
