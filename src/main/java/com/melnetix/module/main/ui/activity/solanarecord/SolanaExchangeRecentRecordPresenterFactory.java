/*
 * Builds presenters for injection. Each get() constructs a new presenter from the current context,
 * API and plugin providers, then runs the members injector on it. The type parameter only carries
 * the view type through, so one factory serves any view that implements the contract's view
 * interface.
 */
package com.melnetix.module.main.ui.activity.solanarecord;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SolanaExchangeRecentRecordPresenterFactory<V extends RecentRecordContract.View2>
    implements Factory<SolanaExchangeRecentRecordPresenter<V>> {
  private final MembersInjector<SolanaExchangeRecentRecordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public SolanaExchangeRecentRecordPresenterFactory(
      MembersInjector<SolanaExchangeRecentRecordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public SolanaExchangeRecentRecordPresenter<V> get() {
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new SolanaExchangeRecentRecordPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that only wraps the four providers; nothing is built until get() is called.
   */
  public static <V extends RecentRecordContract.View2>
      Factory<SolanaExchangeRecentRecordPresenter<V>> create(
          MembersInjector<SolanaExchangeRecentRecordPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> serviceProvider,
          Provider<PluginProvider> pluginsProvider) {
    return new SolanaExchangeRecentRecordPresenterFactory<V>(
        membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
