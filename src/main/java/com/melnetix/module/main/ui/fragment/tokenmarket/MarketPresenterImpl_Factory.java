/*
 * Builds MarketPresenterImpl instances. Each get() pulls a Context, WalletApi and PluginProvider
 * from the stored providers, constructs the presenter with them and then runs the members injector
 * on it. create is a static shortcut for the constructor taking the same four arguments.
 */
package com.melnetix.module.main.ui.fragment.tokenmarket;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class MarketPresenterImpl_Factory<V extends TokenMarketContract.TokenMarketView> implements Factory<MarketPresenterImpl<V>> {
  /**
   * Run on each newly built presenter to fill its injected fields.
   */
  private final MembersInjector<MarketPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public MarketPresenterImpl_Factory(
      MembersInjector<MarketPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public MarketPresenterImpl<V> get() {
    // The providers are asked again on every call, so each get() returns a new presenter with
    // member injection already applied.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MarketPresenterImpl<V>(
            contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  public static <V extends TokenMarketContract.TokenMarketView> Factory<MarketPresenterImpl<V>> create(
      MembersInjector<MarketPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    // Only stores the injector and providers; nothing is built until get() is called.
    return new MarketPresenterImpl_Factory<V>(
        membersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
