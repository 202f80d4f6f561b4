/*
 * Builds a new FTAssetDetailPresenter on every get call, taking a Context, a WalletApi and a
 * PluginProvider from their providers and passing the fresh instance through the given members
 * injector before returning it. create only wraps the constructor, and the type parameter V
 * carries the view type through to the presenter.
 */
package com.melnetix.module.ft.ui.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class FTAssetDetailPresenter_Factory<V extends AssetDetailContract.AssetDetailView> implements Factory<FTAssetDetailPresenter<V>> {
  private final MembersInjector<FTAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public FTAssetDetailPresenter_Factory(
      MembersInjector<FTAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  /**
   * Each call pulls the three dependencies anew from the providers, so the providers decide
   * whether shared instances are reused.
   */
  @Override
  public FTAssetDetailPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new FTAssetDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  public static <V extends AssetDetailContract.AssetDetailView> Factory<FTAssetDetailPresenter<V>> create(
      MembersInjector<FTAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    return new FTAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
