/*
 * Builds OntImportWalletPresenter instances for the dependency graph. Each get call reads fresh
 * values from the context, wallet API and plugin providers and passes them to the presenter's
 * constructor. The members injector then fills any injected fields before the presenter is
 * returned. The static create method only wraps the constructor and fixes the view type V.
 */
package com.melnetix.module.ont.ui.wallet.importwallet.base;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class OntImportWalletPresenter_Factory<V extends ImportWalletContract.ImportWalletView>
    implements Factory<OntImportWalletPresenter<V>> {
  private final MembersInjector<OntImportWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginsConfigProvider;

  public OntImportWalletPresenter_Factory(
      MembersInjector<OntImportWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginsConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginsConfigProvider = pluginsConfigProvider;
  }

  @Override
  public OntImportWalletPresenter<V> get() {
    // Constructor arguments come first and member injection second, so field injection always runs
    // on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OntImportWalletPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginsConfigProvider.get()));
  }

  public static <V extends ImportWalletContract.ImportWalletView>
      Factory<OntImportWalletPresenter<V>> create(
          MembersInjector<OntImportWalletPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> walletApiProvider,
          Provider<PluginProvider> pluginsConfigProvider) {
    return new OntImportWalletPresenter_Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginsConfigProvider);
  }
}
