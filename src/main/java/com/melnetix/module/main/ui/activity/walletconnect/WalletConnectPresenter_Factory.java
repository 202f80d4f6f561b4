/*
 * Builds WalletConnectPresenter instances for dependency injection. Each get() calls the
 * constructor with the context, wallet API and plugin provider taken from their providers, then
 * lets the members injector fill any injected fields. V is the view type, bounded by
 * WalletConnectContract.View2; the activity uses View2 itself.
 */
package com.melnetix.module.main.ui.activity.walletconnect;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletConnectPresenter_Factory<V extends WalletConnectContract.View2>
    implements Factory<WalletConnectPresenter<V>> {
  /**
   * Runs after construction, so injected fields are set only once the constructor has finished.
   */
  private final MembersInjector<WalletConnectPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public WalletConnectPresenter_Factory(
      MembersInjector<WalletConnectPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public WalletConnectPresenter<V> get() {
    // A new presenter is constructed on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WalletConnectPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  /**
   * Static entry point equal to the constructor; the arguments pass through unchanged.
   */
  public static <V extends WalletConnectContract.View2> Factory<WalletConnectPresenter<V>> create(
      MembersInjector<WalletConnectPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    return new WalletConnectPresenter_Factory<>(
        membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
