/*
 * Builds CreateSolanaWalletPresenter instances on request. get() reads a context, a WalletApi and
 * a PluginProvider from their providers and passes them to the constructor, then runs the members
 * injector on the new presenter and returns it. Each get() call constructs a new presenter, and
 * create is a static shortcut for the constructor.
 */
package com.melnetix.module.solana.activity.wallet.createwallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateSolanaWalletPresenter_Factory<V extends CreateSolanaWalletContract.View2>
    implements Factory<CreateSolanaWalletPresenter<V>> {
  /**
   * Applied only after construction, so any field injection sees the state the constructor already
   * set.
   */
  private final MembersInjector<CreateSolanaWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CreateSolanaWalletPresenter_Factory(
      MembersInjector<CreateSolanaWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> modelProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CreateSolanaWalletPresenter<V> get() {
    // Providers are read on every call, in constructor argument order; injectMembers returns the
    // instance it injected into.
    return MembersInjectors.injectMembers(
        membersInjector, new CreateSolanaWalletPresenter<V>(
            contextProvider.get(), modelProvider.get(), pluginsProvider.get()));
  }

  public static <V extends CreateSolanaWalletContract.View2> Factory<CreateSolanaWalletPresenter<V>> create(
      MembersInjector<CreateSolanaWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> modelProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new CreateSolanaWalletPresenter_Factory<V>(
        membersInjector, contextProvider, modelProvider, pluginsProvider);
  }
}
