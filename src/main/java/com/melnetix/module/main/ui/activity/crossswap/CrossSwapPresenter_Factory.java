/*
 * Dagger factory that builds a CrossSwapPresenter. Each get call asks the three providers for the
 * constructor arguments, creates a new presenter, then runs the members injector on it before
 * returning. The static create method wraps the four dependencies in a factory.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CrossSwapPresenter_Factory<V extends CrossSwapContract.View2> implements Factory<CrossSwapPresenter<V>> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs against a
   * fully built object.
   */
  private final MembersInjector<CrossSwapPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiServiceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CrossSwapPresenter_Factory(
      MembersInjector<CrossSwapPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiServiceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CrossSwapPresenter<V> get() {
    // injectMembers returns the same instance it injected, which is why its result can be returned
    // directly.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CrossSwapPresenter<V>(
            contextProvider.get(), apiServiceProvider.get(), pluginsProvider.get()));
  }

  public static <V extends CrossSwapContract.View2>
      Factory<CrossSwapPresenter<V>> create(
          MembersInjector<CrossSwapPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> apiServiceProvider,
          Provider<PluginProvider> pluginsProvider) {
    return new CrossSwapPresenter_Factory<V>(
        membersInjector, contextProvider, apiServiceProvider, pluginsProvider);
  }
}
