/*
 * Builds MovrAssetDetailPresenter instances for Dagger. Each get call takes a Context, a WalletApi
 * and a PluginProvider from its providers, constructs a new presenter, and passes it through the
 * members injector before returning it. The static create method builds the factory from the
 * injector and the three providers.
 */
package com.melnetix.module.movr.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MovrAssetDetailPresenterFactory<V extends AssetDetailContract.AssetDetailView> implements
    Factory<MovrAssetDetailPresenter<V>> {

  /**
   * Runs after the constructor, so injected fields land on a finished presenter.
   */
  private final MembersInjector<MovrAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public MovrAssetDetailPresenterFactory(
      MembersInjector<MovrAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MovrAssetDetailPresenter<V> get() {
    // Each call constructs a fresh presenter; only the provided dependencies can be shared between
    // calls.
    return MembersInjectors.injectMembers(membersInjector, new MovrAssetDetailPresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  public static <V extends AssetDetailContract.AssetDetailView> Factory<MovrAssetDetailPresenter<V>> create(
      MembersInjector<MovrAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    // Equivalent to the constructor, with V inferred at the call site.
    return new MovrAssetDetailPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
