/*
 * Dagger factory that builds CreateWalletPresenter instances. Each call to get() pulls a Context,
 * WalletApi and PluginProvider from their providers, constructs a presenter with them, and then
 * runs the members injector on the result before returning it.
 */
package com.melnetix.module.ckb.ui.activity.wallet.createwallet;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class CreateWalletPresenter_Factory<V extends CreateWalletContract.CreateWalletView> implements Factory<CreateWalletPresenter<V>> {

  /**
   * Runs after construction to fill any injectable fields of the presenter.
   */
  private final MembersInjector<CreateWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletManagerProvider;

  private final Provider<PluginProvider> pluginManagerProvider;

  public CreateWalletPresenter_Factory(
          MembersInjector<CreateWalletPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> walletManagerProvider,
          Provider<PluginProvider> pluginManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public CreateWalletPresenter<V> get() {
    // Each call builds a fresh presenter; the factory itself caches nothing, and any field
    // injection runs before the presenter is returned.
    return MembersInjectors.injectMembers(
            membersInjector,
            new CreateWalletPresenter<V>(
                    contextProvider.get(), walletManagerProvider.get(), pluginManagerProvider.get()));
  }

  /**
   * Static entry point that just wraps the four providers in a new factory, keeping the type
   * parameter V.
   */
  public static <V extends CreateWalletContract.CreateWalletView> Factory<CreateWalletPresenter<V>> create(
          MembersInjector<CreateWalletPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> walletManagerProvider,
          Provider<PluginProvider> pluginManagerProvider) {
    return new CreateWalletPresenter_Factory<V>(
            membersInjector, contextProvider, walletManagerProvider, pluginManagerProvider);
  }
}
