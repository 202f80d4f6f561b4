/*
 * Dagger factory that builds a new presenter on each get call from the context, API and plugin
 * providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.vechain.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class VeChainAssetDetailPresenter_Factory<V extends AssetDetailContract.View2>
    implements Factory<VeChainAssetDetailPresenter<V>> {
  /**
   * Applied to every presenter built by get, after construction.
   */
  private final MembersInjector<VeChainAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi passed as the presenter's second constructor argument.
   */
  private final Provider<WalletApi> managerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public VeChainAssetDetailPresenter_Factory(
      MembersInjector<VeChainAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public VeChainAssetDetailPresenter<V> get() {
    // No instance is cached, so each call asks the three providers again and returns a new
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VeChainAssetDetailPresenter<V>(
                contextProvider.get(), managerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments in a new factory.
   */
  public static <V extends AssetDetailContract.View2> Factory<VeChainAssetDetailPresenter<V>> create(
      MembersInjector<VeChainAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new VeChainAssetDetailPresenter_Factory<V>(
        membersInjector, contextProvider, managerProvider, pluginsProvider);
  }
}
