/*
 * Dagger factory that builds CollectionDetailPresenter instances. Each get() pulls a context, a
 * WalletApi and a PluginProvider from its providers, constructs a new presenter, and then lets the
 * members injector fill its injectable fields before returning it. create is a static shortcut to
 * the constructor with the same four arguments.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CollectionDetailPresenter_Factory<V extends HecoCollectionDetailContract.View2> implements Factory<CollectionDetailPresenter<V>> {
  /**
   * Applied to each new presenter after the constructor has run; MembersInjectors.injectMembers
   * returns the same instance it was given.
   */
  private final MembersInjector<CollectionDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public CollectionDetailPresenter_Factory(
      MembersInjector<CollectionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public CollectionDetailPresenter<V> get() {
    // The providers are queried on every call, so each get() yields a fresh presenter instead of a
    // shared one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CollectionDetailPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends HecoCollectionDetailContract.View2> Factory<CollectionDetailPresenter<V>> create(
      MembersInjector<CollectionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    return new CollectionDetailPresenter_Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
