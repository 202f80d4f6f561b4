/*
 * Builds TransferBalancePresenter instances for Dagger. Each get() pulls a Context, WalletApi and
 * PluginProvider from the held providers, constructs the presenter, then runs the members injector
 * on it before returning it. create is a static entry point that wraps the same four inputs in a
 * new factory. Nothing is cached here, so each get() constructs a new presenter.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TransferBalancePresenter_Factory<V extends PelvofenTransferContract.View2> implements Factory<TransferBalancePresenter<V>> {
  private final MembersInjector<TransferBalancePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataProvider;

  private final Provider<PluginProvider> pluginProvider;

  public TransferBalancePresenter_Factory(
      MembersInjector<TransferBalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public TransferBalancePresenter<V> get() {
    // The constructor runs before member injection, so any fields set by membersInjector are not
    // yet available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TransferBalancePresenter<V>(
            contextProvider.get(), dataProvider.get(), pluginProvider.get()));
  }

  /**
   * The caller picks V; the provider wiring is the same whatever V is.
   */
  public static <V extends PelvofenTransferContract.View2> Factory<TransferBalancePresenter<V>> create(
      MembersInjector<TransferBalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginProvider) {
    return new TransferBalancePresenter_Factory<V>(
        membersInjector, contextProvider, dataProvider, pluginProvider);
  }
}
