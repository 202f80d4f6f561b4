/*
 * Dagger factory for PolygonPresenter. Each get() builds a new presenter from the current values
 * of three providers, then runs the members injector on that presenter before returning it.
 */
package com.melnetix.module.main.ui.fragment.polygon;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class PolygonPresenterFactory<V extends PolygonContract.PolygonView>
    implements Factory<PolygonPresenter<V>> {
  /**
   * Runs after construction to fill any injected fields or methods on the presenter.
   */
  private final MembersInjector<PolygonPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiServiceProvider;

  private final Provider<com.melnetix.module.common.configs.plugins.PluginProvider> pluginsProvider;

  public PolygonPresenterFactory(
      MembersInjector<PolygonPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiServiceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public PolygonPresenter<V> get() {
    // Constructor arguments are pulled in the order context, API service, plugins, and
    // injectMembers returns the same instance once it has injected it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PolygonPresenter<V>(
            contextProvider.get(), apiServiceProvider.get(), pluginsProvider.get()));
  }

  /**
   * The static creation point is generic in V, so one factory type serves any PolygonView subtype.
   */
  public static <V extends PolygonContract.PolygonView>
      Factory<PolygonPresenter<V>> create(
          MembersInjector<PolygonPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> apiServiceProvider,
          Provider<PluginProvider> pluginsProvider) {
    return new PolygonPresenterFactory<V>(
        membersInjector, contextProvider, apiServiceProvider, pluginsProvider);
  }
}
