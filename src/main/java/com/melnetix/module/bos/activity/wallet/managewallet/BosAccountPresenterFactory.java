/*
 * Builds BosAccountPresenterImpl instances for Dagger. Each get() call pulls a context, a wallet
 * API and a plugin provider from the stored providers, constructs the presenter, and then runs
 * member injection on it. The type parameter lets one factory class serve any view type that
 * extends BosAccountView.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BosAccountPresenterFactory<V extends BosAccountContract.BosAccountView>
    implements Factory<BosAccountPresenterImpl<V>> {
  /**
   * Applied after construction, so fields marked for injection are filled only once the
   * constructor has run.
   */
  private final MembersInjector<BosAccountPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public BosAccountPresenterFactory(
      MembersInjector<BosAccountPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public BosAccountPresenterImpl<V> get() {
    // Each call builds a new presenter, because nothing is cached in this class.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BosAccountPresenterImpl<V>(
            contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point that takes the same four arguments as the constructor and returns the
   * result as the Factory interface.
   */
  public static <V extends BosAccountContract.BosAccountView> Factory<BosAccountPresenterImpl<V>> create(
      MembersInjector<BosAccountPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new BosAccountPresenterFactory<V>(
        membersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
