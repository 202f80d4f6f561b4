/*
 * Builds BosModifyPasswordPresenterImpl instances for Dagger. Each get() call takes a fresh
 * context, a wallet API and a plugin provider from the stored providers, constructs the presenter,
 * and then applies member injection to it. The type parameter lets the same factory serve any view
 * extending BosModifyPasswordView.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BosModifyPasswordPresenterFactory<V extends BosModifyPasswordContract.BosModifyPasswordView>
    implements Factory<BosModifyPasswordPresenterImpl<V>> {
  /**
   * Runs after the constructor, so injected fields are set only on a fully built presenter.
   */
  private final MembersInjector<BosModifyPasswordPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public BosModifyPasswordPresenterFactory(
      MembersInjector<BosModifyPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public BosModifyPasswordPresenterImpl<V> get() {
    // No instance is kept, so every call returns a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BosModifyPasswordPresenterImpl<V>(
            contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point that mirrors the constructor's four arguments and returns the Factory
   * interface.
   */
  public static <V extends BosModifyPasswordContract.BosModifyPasswordView> Factory<BosModifyPasswordPresenterImpl<V>> create(
      MembersInjector<BosModifyPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new BosModifyPasswordPresenterFactory<V>(
        membersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
