/*
 * Builds BtcAssetDetailPresenterImpl instances for injection. Each get() pulls a context, a
 * WalletApi and a PluginProvider from the held providers, passes them to the presenter's
 * constructor, and hands the new object to the members injector for field injection before
 * returning it. The providers are kept unresolved, so each dependency is fetched only when get()
 * runs.
 */
package com.melnetix.module.btc.ui.activity.assetdetail;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class AssetDetailPresenterFactory<V extends BtcAssetDetailContract.BtcAssetDetailView> implements Factory<BtcAssetDetailPresenterImpl<V>> {
  private final MembersInjector<BtcAssetDetailPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public AssetDetailPresenterFactory(MembersInjector<BtcAssetDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public BtcAssetDetailPresenterImpl<V> get() {
    // A new presenter is built on every call. Constructor arguments are supplied first, then field
    // injection runs on the finished object, which is what gets returned.
    return MembersInjectors.injectMembers(membersInjector, new BtcAssetDetailPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Static entry point that takes the same four arguments as the constructor and binds the view
   * type V at the call site.
   */
  public static <V extends BtcAssetDetailContract.BtcAssetDetailView> Factory<BtcAssetDetailPresenterImpl<V>> create(MembersInjector<BtcAssetDetailPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) { 
    return new AssetDetailPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
