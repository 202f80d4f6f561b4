/*
 * Builds StrategyPresenter instances for Dagger. Each get() takes the context, API and plugin
 * provider from their providers, constructs a presenter, and runs the members injector on it
 * before returning it. The static create() only wraps its four arguments in a new factory.
 */
package com.melnetix.module.main.ui.fragment.information.strategy;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class StrategyPresenter_Factory<V extends StrategyContract.StrategyView>
    implements Factory<StrategyPresenter<V>> {
  /**
   * Runs on each new presenter after construction, so its injected members are filled as well.
   */
  private final MembersInjector<StrategyPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public StrategyPresenter_Factory(
      MembersInjector<StrategyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public StrategyPresenter<V> get() {
    // Every call constructs a new presenter, so instances are shared only if a caller keeps one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StrategyPresenter<V>(
            contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point that creates a factory from the members injector and the three dependency
   * providers.
   */
  public static <V extends StrategyContract.StrategyView> Factory<StrategyPresenter<V>> create(
      MembersInjector<StrategyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new StrategyPresenter_Factory<V>(
        membersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
