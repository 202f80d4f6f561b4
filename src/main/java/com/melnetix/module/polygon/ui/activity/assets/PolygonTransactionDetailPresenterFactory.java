/*
 * Builds PolygonTransactionDetailPresenter instances for injection. Each get() pulls a context, a
 * WalletApi and a PluginProvider from its providers and passes them to the presenter's
 * constructor. It then runs the result through membersInjector so any injected members are set
 * before the presenter is handed out. A new presenter is made on every call, and this factory
 * keeps none of them.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class PolygonTransactionDetailPresenterFactory<V extends PolygonTransactionDetailContract.View2> implements Factory<PolygonTransactionDetailPresenter<V>> {
  private final MembersInjector<PolygonTransactionDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public PolygonTransactionDetailPresenterFactory(
      MembersInjector<PolygonTransactionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public PolygonTransactionDetailPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new PolygonTransactionDetailPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor; the type parameter V fixes the view
   * type the built presenters are typed for.
   */
  public static <V extends PolygonTransactionDetailContract.View2> Factory<PolygonTransactionDetailPresenter<V>> create(
      MembersInjector<PolygonTransactionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new PolygonTransactionDetailPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
