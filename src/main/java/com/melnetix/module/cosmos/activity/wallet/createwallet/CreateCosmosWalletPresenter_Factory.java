/*
 * Dagger factory that builds a CreateCosmosWalletPresenter from a context, a wallet API and a
 * plugin provider, then runs the members injector on it before returning it. Each get call
 * constructs a new presenter and asks every provider for a value, so any sharing of instances
 * depends on the providers and on whoever holds the factory.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CreateCosmosWalletPresenter_Factory<V extends CreateCosmosWalletContract.View2> implements Factory<CreateCosmosWalletPresenter<V>> {
  /**
   * Applied after construction, so any injected fields or methods on the presenter are set only
   * after the constructor has run.
   */
  private final MembersInjector<CreateCosmosWalletPresenter<V>> createCosmosWalletPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CreateCosmosWalletPresenter_Factory(
      MembersInjector<CreateCosmosWalletPresenter<V>> createCosmosWalletPresenterMembersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
    this.createCosmosWalletPresenterMembersInjector = createCosmosWalletPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.walletProvider = walletProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CreateCosmosWalletPresenter<V> get() {
    // MembersInjectors.injectMembers returns the instance it was given, so construction and
    // injection fit in one expression.
    return MembersInjectors.injectMembers(createCosmosWalletPresenterMembersInjector,
        new CreateCosmosWalletPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point for the generic type; V is inferred at the call site.
   */
  public static <V extends CreateCosmosWalletContract.View2> Factory<CreateCosmosWalletPresenter<V>> create(
      MembersInjector<CreateCosmosWalletPresenter<V>> createCosmosWalletPresenterMembersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginsProvider) {
    return new CreateCosmosWalletPresenter_Factory<>(
        createCosmosWalletPresenterMembersInjector, contextProvider, walletProvider, pluginsProvider);
  }
}
