/*
 * Builds WhiteListWithPositionPresenter instances for injection. Each get() pulls a Context, a
 * WalletApi and a PluginProvider from its providers, constructs a new presenter, and then runs the
 * members injector on it before returning it. The static create only stores the four dependencies;
 * nothing is built until get() is called.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistposition;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class WhiteListWithPositionPresenter_Factory<V extends WhiteListWithPositionContract.View2> implements Factory<WhiteListWithPositionPresenter<V>> {
  private final MembersInjector<WhiteListWithPositionPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that becomes the presenter constructor's second argument.
   */
  private final Provider<WalletApi> managerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public WhiteListWithPositionPresenter_Factory(
      MembersInjector<WhiteListWithPositionPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public WhiteListWithPositionPresenter<V> get() {
    // Construction comes before members injection, so any injected fields are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WhiteListWithPositionPresenter<>(
            contextProvider.get(), managerProvider.get(), pluginProvider.get()));
  }

  public static <V extends WhiteListWithPositionContract.View2> Factory<WhiteListWithPositionPresenter<V>> create(
      MembersInjector<WhiteListWithPositionPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> pluginProvider) {
    return new WhiteListWithPositionPresenter_Factory<V>(
        membersInjector, contextProvider, managerProvider, pluginProvider);
  }
}
