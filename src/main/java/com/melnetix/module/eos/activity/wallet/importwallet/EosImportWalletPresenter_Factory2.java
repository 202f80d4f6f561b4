/*
 * Builds EosImportWalletPresenter2 instances for the dependency graph. get() pulls a Context, a
 * WalletApi and a PluginProvider from their providers, constructs a presenter with them, and runs
 * the members injector over it before returning it. Each get() call constructs a new presenter.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The type parameter V only carries the view bound through to the presenter; nothing in this class
 * depends on it.
 */
public final class EosImportWalletPresenter_Factory2<V extends EosImportAccountContract.View2> implements Factory<EosImportWalletPresenter2<V>> {
  private final MembersInjector<EosImportWalletPresenter2<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> gProvider;

  private final Provider<PluginProvider> configProvider;

  public EosImportWalletPresenter_Factory2(
      MembersInjector<EosImportWalletPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> gProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.gProvider = gProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EosImportWalletPresenter2<V> get() {
    // Constructor injection comes first and member injection second, so injected fields are set
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EosImportWalletPresenter2<V>(
            contextProvider.get(), gProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor; V is inferred at the call
   * site.
   */
  public static <V extends EosImportAccountContract.View2> Factory<EosImportWalletPresenter2<V>> create(
          MembersInjector<EosImportWalletPresenter2<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> gProvider,
          Provider<PluginProvider> configProvider) {
    return new EosImportWalletPresenter_Factory2<V>(membersInjector, contextProvider, gProvider, configProvider);
  }
}
