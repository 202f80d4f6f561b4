/*
 * Builds YasAssetDetailPresenter instances for dependency injection. get constructs a new
 * presenter from one value drawn from each of the three providers, then runs the members injector
 * on it before returning it. create is a static shortcut to the constructor that keeps the type
 * parameter V.
 */
package com.melnetix.module.yas.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class YasAssetDetailPresenter_Factory<V extends YasAssetDetailContract.View2> implements Factory<YasAssetDetailPresenter<V>> {
  private final MembersInjector<YasAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that becomes the presenter's second constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public YasAssetDetailPresenter_Factory(
      MembersInjector<YasAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public YasAssetDetailPresenter<V> get() {
    // Each get call makes a new presenter. Members are injected only after construction, so the
    // presenter's constructor cannot see injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new YasAssetDetailPresenter<V>(
            contextProvider.get(),
            dataManagerProvider.get(),
            pluginConfigProvider.get()));
  }

  public static <V extends YasAssetDetailContract.View2> Factory<YasAssetDetailPresenter<V>> create(
      MembersInjector<YasAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    return new YasAssetDetailPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
