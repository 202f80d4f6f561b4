/*
 * Dagger factory that builds a warehouse record presenter on each get call. It pulls the context,
 * API and plugin provider from their providers and constructs the presenter. It then runs the
 * members injector over the presenter. The type parameter V fixes the view type the built
 * presenter accepts.
 */
package com.melnetix.module.position.ui.activity.warehouserecord;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class WareHouseRecordPresenterFactory<V extends WareHouseRecordContract.View2> implements Factory<WareHouseRecordPresenter<V>> {
  /**
   * Runs after construction, so any field injection sees a fully constructed presenter.
   */
  private final MembersInjector<WareHouseRecordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public WareHouseRecordPresenterFactory(
      MembersInjector<WareHouseRecordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  /**
   * Each call returns a new presenter; any sharing must come from a scope around this factory.
   */
  @Override
  public WareHouseRecordPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WareHouseRecordPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Only wraps the providers; nothing is built until get is called.
   */
  public static <V extends WareHouseRecordContract.View2> Factory<WareHouseRecordPresenter<V>> create(
      MembersInjector<WareHouseRecordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    return new WareHouseRecordPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
