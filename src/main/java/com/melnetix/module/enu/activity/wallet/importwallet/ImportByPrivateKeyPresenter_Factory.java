/*
 * Builds ImportByPrivateKeyPresenter instances for Dagger. Each get call pulls a context, a
 * WalletApi and a PluginProvider from their providers and constructs a presenter. It then runs the
 * members injector on that presenter before returning it. create stores the four arguments in a
 * new factory.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImportByPrivateKeyPresenter_Factory<V extends ImportByPrivateKeyContract.ImportByPrivateKeyView> implements Factory<ImportByPrivateKeyPresenter<V>> {
  private final MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi constructor argument of the presenter.
   */
  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginsProvider;
  public ImportByPrivateKeyPresenter_Factory(
          MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> repositoryProvider,
          Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ImportByPrivateKeyPresenter<V> get() {
    // Constructor injection happens first and membersInjector runs second, so the returned
    // presenter has had both applied.
    return MembersInjectors.injectMembers(membersInjector, new ImportByPrivateKeyPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
  }

  /**
   * Generic so one factory serves whatever view type V the presenter is bound with.
   */
  public static <V extends ImportByPrivateKeyContract.ImportByPrivateKeyView> Factory<ImportByPrivateKeyPresenter<V>> create(
          MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> repositoryProvider,
          Provider<PluginProvider> pluginsProvider) {
    return new ImportByPrivateKeyPresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
  }
}
