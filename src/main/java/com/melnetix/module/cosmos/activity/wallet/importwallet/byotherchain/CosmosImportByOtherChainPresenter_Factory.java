/*
 * Builds a new CosmosImportByOtherChainPresenter on each get(), from the current values of the
 * context, WalletApi and PluginProvider providers. It then runs membersInjector on the instance so
 * that any member injection declared on it is applied before it is returned. create is the static
 * entry point that wires the four dependencies.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

public final class CosmosImportByOtherChainPresenter_Factory<V extends ImportByOtherChainContract.View> implements Factory<CosmosImportByOtherChainPresenter<V>> {
  private final MembersInjector<CosmosImportByOtherChainPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CosmosImportByOtherChainPresenter_Factory(
      MembersInjector<CosmosImportByOtherChainPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CosmosImportByOtherChainPresenter<V> get() {
    // Constructor injection comes first and member injection second; the instance is returned by
    // MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CosmosImportByOtherChainPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginsProvider.get()));
  }

  public static <V extends ImportByOtherChainContract.View> Factory<CosmosImportByOtherChainPresenter<V>> create(
      MembersInjector<CosmosImportByOtherChainPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new CosmosImportByOtherChainPresenter_Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginsProvider);
  }
}
