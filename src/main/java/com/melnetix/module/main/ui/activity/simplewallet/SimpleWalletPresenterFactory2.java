package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory: builds the presenter through its constructor and then applies member injection.
 */
public final class SimpleWalletPresenterFactory2<V extends SimpleWalletContract3.View2> implements Factory<SimpleWalletPresenter2<V>> {
  private final MembersInjector<SimpleWalletPresenter2<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> dataManagerProvider;
  private final Provider<PluginProvider> pluginsProvider;

  public SimpleWalletPresenterFactory2(
      MembersInjector<SimpleWalletPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public SimpleWalletPresenter2<V> get() {
    // Each get() builds a new presenter from fresh provider values; member injection runs after
    // the constructor, so injected members are not yet set inside it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SimpleWalletPresenter2<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that keeps the view type V for callers.
   */
  public static <V extends SimpleWalletContract3.View2> Factory<SimpleWalletPresenter2<V>> create(
      MembersInjector<SimpleWalletPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new SimpleWalletPresenterFactory2<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
