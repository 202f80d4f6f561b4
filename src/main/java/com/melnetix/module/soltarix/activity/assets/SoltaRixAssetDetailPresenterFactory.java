/*
 * Builds presenters for injection. get constructs a new presenter from the context, wallet API and
 * plugin providers, then passes it through the members injector before returning it. create is a
 * static shorthand for the constructor, and the type parameter lets one factory class serve any
 * view type.
 */
package com.melnetix.module.soltarix.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class SoltaRixAssetDetailPresenterFactory<V extends SoltaRixAssetContract.SoltaRixAssetContractView>
    implements Factory<SoltaRixAssetDetailPresenter<V>> {
  /**
   * This injector runs after construction, so any fields it sets are filled only after the
   * constructor has finished.
   */
  private final MembersInjector<SoltaRixAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<WalletApi> rpcProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public SoltaRixAssetDetailPresenterFactory(
      MembersInjector<SoltaRixAssetDetailPresenter<V>> membersInjector,
      Provider<Context> mContextProvider,
      Provider<WalletApi> rpcProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.mContextProvider = mContextProvider;
    this.rpcProvider = rpcProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public SoltaRixAssetDetailPresenter<V> get() {
    // Each get call pulls fresh values from all three providers and builds a new presenter, so
    // presenters are not shared through this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SoltaRixAssetDetailPresenter<>(
            mContextProvider.get(), rpcProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends SoltaRixAssetContract.SoltaRixAssetContractView>
      Factory<SoltaRixAssetDetailPresenter<V>> create(
          MembersInjector<SoltaRixAssetDetailPresenter<V>> membersInjector,
          Provider<Context> mContextProvider,
          Provider<WalletApi> rpcProvider,
          Provider<PluginProvider> pluginConfigProvider) {
    return new SoltaRixAssetDetailPresenterFactory<>(
        membersInjector, mContextProvider, rpcProvider, pluginConfigProvider);
  }
}
