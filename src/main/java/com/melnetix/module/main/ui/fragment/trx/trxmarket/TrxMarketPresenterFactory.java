/*
 * Dagger factory for TrxMarketPresenter. Each get() builds a new presenter from the current values
 * of three providers, then runs the members injector on that presenter before returning it.
 */
package com.melnetix.module.main.ui.fragment.trx.trxmarket;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TrxMarketPresenterFactory<V extends TrxMarketContract.TrxMarketView>
    implements Factory<TrxMarketPresenter<V>> {
  /**
   * Runs after construction to fill any injected fields or methods on the presenter.
   */
  private final MembersInjector<TrxMarketPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiServiceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TrxMarketPresenterFactory(
      MembersInjector<TrxMarketPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiServiceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public TrxMarketPresenter<V> get() {
    // Constructor arguments are pulled in the order context, API service, plugins, and
    // injectMembers returns the same instance once it has injected it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TrxMarketPresenter<V>(
            contextProvider.get(), apiServiceProvider.get(), pluginsProvider.get()));
  }

  /**
   * The static creation point is generic in V, so one factory type serves any TrxMarketView
   * subtype.
   */
  public static <V extends TrxMarketContract.TrxMarketView>
      Factory<TrxMarketPresenter<V>> create(
          MembersInjector<TrxMarketPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> apiServiceProvider,
          Provider<PluginProvider> pluginsProvider) {
    return new TrxMarketPresenterFactory<V>(
        membersInjector, contextProvider, apiServiceProvider, pluginsProvider);
  }
}
