/*
 * Dagger factory for the import presenter. Each get() builds a new DalriTorImportWalletPresenter
 * from the current values of the context, wallet API and plugin providers. It then runs the
 * members injector on the new presenter before returning it. The type parameter only carries the
 * view type through, and construction is the same for every V.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DalriTorImportWalletPresenter_Factory<V extends ImportWalletContracts.ImportWalletView> implements Factory<DalriTorImportWalletPresenter<V>> {
  /**
   * Applied after construction, so any field injection on the presenter happens after the
   * constructor has run.
   */
  private final MembersInjector<DalriTorImportWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> helperProvider;

  private final Provider<PluginProvider> pluginProvider;

  public DalriTorImportWalletPresenter_Factory(
      MembersInjector<DalriTorImportWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> helperProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public DalriTorImportWalletPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new DalriTorImportWalletPresenter<V>(contextProvider.get(), helperProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point; it only stores the four arguments.
   */
  public static <V extends ImportWalletContracts.ImportWalletView> Factory<DalriTorImportWalletPresenter<V>> create(
      MembersInjector<DalriTorImportWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> helperProvider,
      Provider<PluginProvider> pluginProvider) {
    return new DalriTorImportWalletPresenter_Factory<V>(membersInjector, contextProvider, helperProvider, pluginProvider);
  }
}
