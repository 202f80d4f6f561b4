/*
 * Builds ImportByPrivateKeyPresenter instances. On each get(), it takes a context, wallet API and
 * plugin provider from its providers, constructs the presenter, and passes it through the members
 * injector before returning it. The static create method is the way callers obtain a factory bound
 * to the four providers.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportByPrivateKeyPresenter_Factory<V extends ImportByPrivateKeyContract.View2> implements Factory<ImportByPrivateKeyPresenter<V>> {
  /**
   * Runs after the constructor so that any injected fields are set on the already-built presenter.
   */
  private final MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> repositoryProvider;
  private final Provider<PluginProvider> pluginProvider;

  public ImportByPrivateKeyPresenter_Factory(
      MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ImportByPrivateKeyPresenter<V> get() {
    // Each get() resolves all three providers again and builds a new presenter, so two calls never
    // return the same instance from this factory.
    return MembersInjectors.injectMembers(membersInjector, new ImportByPrivateKeyPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends ImportByPrivateKeyContract.View2> Factory<ImportByPrivateKeyPresenter<V>> create(
      MembersInjector<ImportByPrivateKeyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {    return new ImportByPrivateKeyPresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
