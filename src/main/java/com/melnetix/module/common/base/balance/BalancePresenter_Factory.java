/*
 * Builds BalancePresenter instances for Dagger. Each get() pulls fresh values from the context,
 * WalletApi and PluginProvider providers, constructs a presenter with them, and then runs the
 * members injector on the new object. The static create method is the entry point that wires the
 * four dependencies into a factory.
 */
package com.melnetix.module.common.base.balance;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BalancePresenter_Factory<V extends BalanceContract2.BalanceView>
    implements Factory<BalancePresenter<V>> {
  private final MembersInjector<BalancePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> configProvider;

  public BalancePresenter_Factory(
      MembersInjector<BalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BalancePresenter<V> get() {
    // Member injection runs only after the constructor returns, so members it sets cannot be used
    // inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BalancePresenter<V>(
            contextProvider.get(), walletApiProvider.get(), configProvider.get()));
  }

  /**
   * The type parameter is inferred at the call site, so one factory shape serves every view type.
   */
  public static <V extends BalanceContract2.BalanceView> Factory<BalancePresenter<V>> create(
      MembersInjector<BalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> configProvider) {
    return new BalancePresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, configProvider);
  }
}
