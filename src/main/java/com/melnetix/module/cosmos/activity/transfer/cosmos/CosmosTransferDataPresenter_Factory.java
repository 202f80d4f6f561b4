/*
 * Builds CosmosTransferDataPresenter instances for Dagger. get() constructs the presenter from the
 * Context, WalletApi and PluginProvider providers and then runs the members injector on it. The
 * view type V is only a generic parameter and plays no part in construction.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CosmosTransferDataPresenter_Factory<V extends CosmosTransferContract.CosmosTransferView> implements Factory<CosmosTransferDataPresenter<V>> {
  private final MembersInjector<CosmosTransferDataPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> appProvider;

  private final Provider<PluginProvider> pluginProvider;

  /**
   * The constructor only stores the injector and the providers, and asks none of them for a value.
   */
  public CosmosTransferDataPresenter_Factory(
      MembersInjector<CosmosTransferDataPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> appProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public CosmosTransferDataPresenter<V> get() {
    // The constructor arguments are resolved first. The members injector then runs on the new
    // object, and the injected instance is what is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CosmosTransferDataPresenter<V>(
            contextProvider.get(), appProvider.get(), pluginProvider.get()));
  }

  /**
   * create is a static entry point that wraps the constructor and keeps the caller's generic type
   * V.
   */
  public static <V extends CosmosTransferContract.CosmosTransferView> Factory<CosmosTransferDataPresenter<V>> create(
      MembersInjector<CosmosTransferDataPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> appProvider,
      Provider<PluginProvider> pluginProvider) {
    return new CosmosTransferDataPresenter_Factory<V>(
        membersInjector, contextProvider, appProvider, pluginProvider);
  }
}
