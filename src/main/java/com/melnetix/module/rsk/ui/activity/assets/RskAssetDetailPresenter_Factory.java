/*
 * Builds RskAssetDetailPresenter instances for dependency injection. get() pulls a Context, a
 * WalletApi and a PluginProvider from their providers, constructs a new presenter, then runs the
 * members injector over it before returning it. Each get() call creates a fresh presenter and asks
 * every provider again, since nothing is cached here. The type parameter V only carries the view
 * type through.
 */
package com.melnetix.module.rsk.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class RskAssetDetailPresenter_Factory<V extends RskAssetDetailContract.View2> implements Factory<RskAssetDetailPresenter<V>> {
  private final MembersInjector<RskAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public RskAssetDetailPresenter_Factory(MembersInjector<RskAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public RskAssetDetailPresenter<V> get() {
    // Members are injected after the constructor returns, so fields set by the injector are not
    // yet available while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new RskAssetDetailPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  public static <V extends RskAssetDetailContract.View2> Factory<RskAssetDetailPresenter<V>> create(MembersInjector<RskAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
    return new RskAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
