/*
 * Builds BscAssetDetailPresenter instances for Dagger. get() reads a Context, a WalletApi and a
 * PluginProvider from its providers, passes them to the presenter's constructor, then runs the
 * members injector on the new object and returns it. The providers are read on every get() call,
 * so whether instances are shared depends on the providers supplied, not on this class.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BscAssetDetailPresenter_Factory<V extends AssetDetailContract.AssetDetailView>
    implements Factory<BscAssetDetailPresenter<V>> {
  /**
   * Applied after construction, so any injected fields or methods run only once the constructor
   * arguments are in place.
   */
  private final MembersInjector<BscAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletServiceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public BscAssetDetailPresenter_Factory(
      MembersInjector<BscAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletServiceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletServiceProvider = walletServiceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public BscAssetDetailPresenter<V> get() {
    // MembersInjectors.injectMembers returns the same instance it injected, which is why its
    // result can be returned directly.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BscAssetDetailPresenter<V>(
            contextProvider.get(), walletServiceProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. It lets the view type V be inferred at the
   * call site.
   */
  public static <V extends AssetDetailContract.AssetDetailView> Factory<BscAssetDetailPresenter<V>> create(
      MembersInjector<BscAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletServiceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new BscAssetDetailPresenter_Factory<V>(
        membersInjector, contextProvider, walletServiceProvider, pluginProvider);
  }
}
