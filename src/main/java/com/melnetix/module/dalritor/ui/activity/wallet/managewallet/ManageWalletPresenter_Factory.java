/*
 * Dagger factory for ManageWalletPresenter. Each get() builds a new presenter from the current
 * Context, WalletApi and PluginProvider values, then passes it through the members injector before
 * returning it.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import android.content.Context;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ManageWalletPresenter_Factory<V extends ManageWalletContract.ManageWalletView>
    implements Factory<ManageWalletPresenter<V>> {
  private final MembersInjector<ManageWalletPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> dataManagerProvider;
  private final Provider<PluginProvider> configProvider;

  public ManageWalletPresenter_Factory(
      MembersInjector<ManageWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ManageWalletPresenter<V> get() {
    // Constructor arguments are fetched in the order context, WalletApi, PluginProvider; field
    // injection happens only after the constructor finishes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ManageWalletPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments; no presenter is created until get() is
   * called.
   */
  public static <V extends ManageWalletContract.ManageWalletView> Factory<ManageWalletPresenter<V>> create(
      MembersInjector<ManageWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> configProvider) {
    return new ManageWalletPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, configProvider);
  }
}
