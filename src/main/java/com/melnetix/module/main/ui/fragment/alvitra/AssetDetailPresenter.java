/*
 * Dagger factory that builds AssetDetailContract presenters. get() reads a Context, a WalletApi
 * and a PluginProvider from their providers and constructs a new presenter with them. It then runs
 * the members injector over that presenter and returns it, so every call yields a separate
 * instance.
 */
package com.melnetix.module.main.ui.fragment.alvitra;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class AssetDetailPresenter<V extends GenesisProto.GenesisState> implements Factory<AssetDetailContract<V>> {
  /**
   * Applied after construction to fill any injected fields on the new presenter.
   */
  private final MembersInjector<AssetDetailContract<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public AssetDetailPresenter(
      MembersInjector<AssetDetailContract<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  /**
   * Static entry point; the type argument V is inferred from the call site.
   */
  public static <V extends GenesisProto.GenesisState> Factory<AssetDetailContract<V>> create(
      MembersInjector<AssetDetailContract<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new AssetDetailPresenter<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }

  @Override
  public AssetDetailContract<V> get() {
    // The constructor arguments are read from the providers on every call rather than cached.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssetDetailContract<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }
}
