/*
 * Builds a new TrxAssetDetailPresenter on every get call from the context, wallet API and plugin
 * provider that its providers supply, then runs the instance through a members injector before
 * returning it. The type parameter V is carried through unchanged, so the same factory class
 * serves any View2 implementation.
 */
package com.melnetix.module.trx.ui.activity.assetdetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TrxAssetDetailPresenterFactory<V extends TrxAssetDetailContract.View2>
        implements Factory<TrxAssetDetailPresenter<V>> {
  private final MembersInjector<TrxAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public TrxAssetDetailPresenterFactory(
      MembersInjector<TrxAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public TrxAssetDetailPresenter<V> get() {
    // The constructor arguments are fetched and the object is built first, and only then does the
    // injector fill its injected members, so the constructor runs before those members are set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TrxAssetDetailPresenter<V>(
            contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  public static <V extends TrxAssetDetailContract.View2> Factory<TrxAssetDetailPresenter<V>> create(
      MembersInjector<TrxAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new TrxAssetDetailPresenterFactory<>(
        membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
