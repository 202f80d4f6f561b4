/*
 * Dagger factory for FantomAssetDetailPresenter. create stores the member injector and three
 * providers, and each get builds a new presenter from freshly read providers before running member
 * injection on it.
 */
package com.melnetix.module.fantom.ui.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FantomAssetDetailPresenter_Factory<V extends FantomAssetDetailContract.View2> implements Factory<FantomAssetDetailPresenter<V>> {
  /**
   * Runs on every presenter after its constructor, covering members marked for injection on it or
   * its supertypes.
   */
  private final MembersInjector<FantomAssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public FantomAssetDetailPresenter_Factory(
      MembersInjector<FantomAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public FantomAssetDetailPresenter<V> get() {
    // Construction comes before injection, so the constructor cannot rely on members that this
    // injector sets. injectMembers returns the same instance it received.
    return MembersInjectors.injectMembers(membersInjector, new FantomAssetDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  public static <V extends FantomAssetDetailContract.View2> Factory<FantomAssetDetailPresenter<V>> create(
      MembersInjector<FantomAssetDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    // Static entry point that returns the factory through its interface type, with V fixed by the
    // caller.
    return new FantomAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
