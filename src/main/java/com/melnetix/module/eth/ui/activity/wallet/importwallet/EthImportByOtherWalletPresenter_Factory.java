/*
 * Creates EthImportByOtherWalletPresenter instances for Dagger. On each get call it reads the
 * context, wallet API and plugin provider, constructs the presenter, and runs the members injector
 * on it before handing it back. A caller therefore always receives a fully injected object. create
 * is the static wiring entry point.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EthImportByOtherWalletPresenter_Factory<V extends EthImportByOtherWalletContract.EthImportByOtherWalletView> implements Factory<EthImportByOtherWalletPresenter<V>> {
  /**
   * Fills injectable fields after the constructor has run.
   */
  private final MembersInjector<EthImportByOtherWalletPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> walletApiProvider;
  private final Provider<PluginProvider> pluginProvider;

  public EthImportByOtherWalletPresenter_Factory(MembersInjector<EthImportByOtherWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  public EthImportByOtherWalletPresenter<V> get() {
    // A fresh presenter is built on every call. The constructor is called without a type argument.
    return MembersInjectors.injectMembers(membersInjector, new EthImportByOtherWalletPresenter(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  public static <V extends EthImportByOtherWalletContract.EthImportByOtherWalletView> Factory<EthImportByOtherWalletPresenter<V>> create(
          MembersInjector<EthImportByOtherWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
    // Unlike the other-chain factory, this create passes the type argument V explicitly.
    return new EthImportByOtherWalletPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
