/*
 * Dagger factory for SolanaTransferPresenter. Each get() takes a Context, WalletApi and
 * PluginProvider from their providers, constructs the presenter with them, runs the members
 * injector on the new instance and returns it. The static create method builds the factory from
 * the same four arguments.
 */
package com.melnetix.module.solana.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SolanaTransferPresenter_Factory<V extends SolanaTransferContract.View2> implements Factory<SolanaTransferPresenter<V>> {
  private final MembersInjector<SolanaTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that becomes the presenter's second constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public SolanaTransferPresenter_Factory(
      MembersInjector<SolanaTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public SolanaTransferPresenter<V> get() {
    // Constructor injection runs first and members injection second, so injected fields are set
    // only after WalletPresenter's constructor has finished. Each call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SolanaTransferPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  public static <V extends SolanaTransferContract.View2> Factory<SolanaTransferPresenter<V>> create(
      MembersInjector<SolanaTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    return new SolanaTransferPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
