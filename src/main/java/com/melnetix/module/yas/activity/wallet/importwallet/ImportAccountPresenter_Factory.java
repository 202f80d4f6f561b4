/*
 * Builds ImportAccountPresenter instances. Each get() pulls a context, wallet API and plugin
 * provider from its providers, constructs the presenter with them, and then runs the members
 * injector over it before returning it. The static create method wires the four providers into a
 * new factory.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportAccountPresenter_Factory<V extends ImportAccountContract.View2> implements Factory<ImportAccountPresenter<V>> {
  /**
   * Applied after construction so that any field-level injection on the presenter happens once the
   * constructor has run.
   */
  private final MembersInjector<ImportAccountPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> repositoryProvider;
  private final Provider<PluginProvider> pluginProvider;

  public ImportAccountPresenter_Factory(
      MembersInjector<ImportAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ImportAccountPresenter<V> get() {
    // The providers are asked again on every call, so each get() builds a new presenter, and its
    // dependencies are only as shared as the providers make them.
    return MembersInjectors.injectMembers(membersInjector, new ImportAccountPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends ImportAccountContract.View2> Factory<ImportAccountPresenter<V>> create(
      MembersInjector<ImportAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {    return new ImportAccountPresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
