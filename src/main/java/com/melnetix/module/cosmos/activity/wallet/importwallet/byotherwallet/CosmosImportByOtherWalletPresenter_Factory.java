/*
 * Produces a new CosmosImportByOtherWalletPresenter on each get(), using fresh values from the
 * context, WalletApi and PluginProvider providers. Before it is returned, the instance is passed
 * through membersInjector so that member-level injection is applied. The static create method
 * wires the membersInjector and the three providers into a factory.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

public final class CosmosImportByOtherWalletPresenter_Factory<V extends ImportByOtherWalletContract.View> implements Factory<CosmosImportByOtherWalletPresenter<V>> {
  private final MembersInjector<CosmosImportByOtherWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CosmosImportByOtherWalletPresenter_Factory(
      MembersInjector<CosmosImportByOtherWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CosmosImportByOtherWalletPresenter<V> get() {
    // Construction comes before member injection, and injectMembers returns the same instance once
    // it has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CosmosImportByOtherWalletPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginsProvider.get()));
  }

  public static <V extends ImportByOtherWalletContract.View> Factory<CosmosImportByOtherWalletPresenter<V>> create(
      MembersInjector<CosmosImportByOtherWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new CosmosImportByOtherWalletPresenter_Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginsProvider);
  }
}
