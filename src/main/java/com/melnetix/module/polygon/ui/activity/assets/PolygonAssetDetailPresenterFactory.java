/*
 * Builds PolygonAssetDetailPresenter instances for injection. Each get() reads the context,
 * WalletApi and PluginProvider providers and calls the presenter's constructor with them. It then
 * hands the new object to membersInjector so its remaining injected members are filled before it
 * is returned. Because get() always calls the constructor, every call yields a separate presenter.
 */
package com.melnetix.module.polygon.ui.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class PolygonAssetDetailPresenterFactory<V extends PolygonAssetDetailContract.View2> implements Factory<PolygonAssetDetailPresenter<V>> {
  private final MembersInjector<PolygonAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public PolygonAssetDetailPresenterFactory(
      MembersInjector<PolygonAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public PolygonAssetDetailPresenter<V> get() {
    // injectMembers returns the instance it was given, so construction and member injection finish
    // in one expression.
    return MembersInjectors.injectMembers(membersInjector, new PolygonAssetDetailPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  public static <V extends PolygonAssetDetailContract.View2> Factory<PolygonAssetDetailPresenter<V>> create(
      MembersInjector<PolygonAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new PolygonAssetDetailPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
