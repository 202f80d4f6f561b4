/*
 * Builds ExchangePresenter instances for Dagger. get pulls a Context, a WalletApi and a
 * PluginProvider from their providers and passes them to the constructor. It then runs
 * membersInjector on the new object before returning it. Every get call asks each provider once
 * and builds a new presenter; create is a static shorthand for the constructor.
 */
package com.melnetix.module.main.ui.activity.exchange;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ExchangePresenter_Factory<V extends ExchangeContract2.ExchangeView> implements Factory<ExchangePresenter<V>> {
  private final MembersInjector<ExchangePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ExchangePresenter_Factory(
      MembersInjector<ExchangePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ExchangePresenter<V> get() {
    // Member injection runs after construction, and injectMembers returns the same presenter it
    // was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExchangePresenter<V>(
            contextProvider.get(), dataProvider.get(), pluginsProvider.get()));
  }

  /**
   * The type parameter lets one factory serve any ExchangeView subtype without casts.
   */
  public static <V extends ExchangeContract2.ExchangeView> Factory<ExchangePresenter<V>> create(
      MembersInjector<ExchangePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new ExchangePresenter_Factory<V>(
        membersInjector, contextProvider, dataProvider, pluginsProvider);
  }
}
