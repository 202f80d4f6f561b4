/*
 * Builds BtcTransactionDetailPresenter instances for Dagger. Each get call constructs a new
 * presenter from the current context, API and plugin-provider values, then passes it through
 * membersInjector before returning it. The static create method only stores the injector and the
 * three providers.
 */
package com.melnetix.module.btc.ui.activity.btctxdetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class BtcTransactionDetailPresenter_Factory<V extends BtcTransactionDetailContract.ChainExplorerView>
    implements Factory<BtcTransactionDetailPresenter<V>> {
  /**
   * Runs any member injection the presenter needs after construction.
   */
  private final MembersInjector<BtcTransactionDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> configProvider;

  public BtcTransactionDetailPresenter_Factory(
      MembersInjector<BtcTransactionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BtcTransactionDetailPresenter<V> get() {
    // Constructor arguments come from the providers in parameter order.
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BtcTransactionDetailPresenter<V>(
            contextProvider.get(), apiProvider.get(), configProvider.get()));
  }

  public static <V extends BtcTransactionDetailContract.ChainExplorerView> Factory<BtcTransactionDetailPresenter<V>> create(
      MembersInjector<BtcTransactionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    return new BtcTransactionDetailPresenter_Factory<V>(
        membersInjector, contextProvider, apiProvider, configProvider);
  }
}
