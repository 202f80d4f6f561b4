/*
 * Dagger factory that produces AssetsPresenter instances. Each get() constructs a new presenter
 * from the current context, wallet API and plugin provider values, then runs the members injector
 * on it before returning it. create is the static entry point that wires the four dependencies
 * into a factory.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosMarketPresenter<V extends SearchTokenContract.View2> implements Factory<AssetsPresenter<V>> {
  private final MembersInjector<AssetsPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public EosMarketPresenter(
      MembersInjector<AssetsPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public AssetsPresenter<V> get() {
    // No instance is cached, so every call to get yields a separate presenter with its own
    // provider lookups. injectMembers runs after construction, so injected fields are not yet set
    // inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssetsPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends SearchTokenContract.View2> Factory<AssetsPresenter<V>> create(
      MembersInjector<AssetsPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    return new EosMarketPresenter<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
