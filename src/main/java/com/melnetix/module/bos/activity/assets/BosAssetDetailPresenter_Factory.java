/*
 * Builds BosAssetDetailPresenter instances for Dagger. Each get pulls a context, a WalletApi and a
 * PluginProvider from their providers, constructs a new presenter, then runs the members injector
 * on it before returning it. The view type V is carried only through the generics, so one factory
 * class serves any view that meets the contract.
 */
package com.melnetix.module.bos.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BosAssetDetailPresenter_Factory<V extends BosAssetDetailContract.BosAssetDetailView> implements
    Factory<BosAssetDetailPresenter<V>> {
  private final MembersInjector<BosAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> configProvider;

  public BosAssetDetailPresenter_Factory(
      MembersInjector<BosAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BosAssetDetailPresenter<V> get() {
    // Construction comes before member injection, so injected members are not yet set while the
    // constructor runs. Each call returns a distinct presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BosAssetDetailPresenter<>(
          contextProvider.get(),
          repositoryProvider.get(),
          configProvider.get()));
  }

  public static <V extends BosAssetDetailContract.BosAssetDetailView> Factory<BosAssetDetailPresenter<V>> create(
      MembersInjector<BosAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> configProvider) {
    return new BosAssetDetailPresenter_Factory<V>(
      membersInjector, contextProvider, repositoryProvider, configProvider);
  }
}
