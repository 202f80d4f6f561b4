/*
 * Dagger factory that builds an EthImportWalletPresenter by calling its injecting constructor with
 * the current values of the Context, WalletApi and PluginProvider providers, then running the
 * supplied members injector on the new instance. create only wraps the four arguments, and nothing
 * is read from the providers until get is called.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EthImportWalletPresenterFactory<V extends ImportWalletContract.ImportWalletView> implements Factory<EthImportWalletPresenter<V>> {
  private final MembersInjector<EthImportWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletRepositoryProvider;

  private final Provider<PluginProvider> pluginManagerProvider;

  public EthImportWalletPresenterFactory(
      MembersInjector<EthImportWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletRepositoryProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  /**
   * Each call constructs a fresh presenter, so this factory caches nothing.
   * MembersInjectors.injectMembers hands back the same object after injecting it.
   */
  @Override
  public EthImportWalletPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new EthImportWalletPresenter<V>(contextProvider.get(), walletRepositoryProvider.get(), pluginManagerProvider.get()));
  }

  public static <V extends ImportWalletContract.ImportWalletView> Factory<EthImportWalletPresenter<V>> create(
      MembersInjector<EthImportWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletRepositoryProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    return new EthImportWalletPresenterFactory<V>(membersInjector, contextProvider, walletRepositoryProvider, pluginManagerProvider);
  }
}
