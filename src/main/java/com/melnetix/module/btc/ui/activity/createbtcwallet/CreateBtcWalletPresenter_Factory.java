/*
 * Dagger factory that builds CreateBtcWalletPresenter for any view type V. get() takes a Context,
 * a WalletApi and a PluginProvider from their providers, calls the constructor, then runs the
 * members injector on the new instance and returns it. create is a static shortcut to the
 * constructor.
 */
package com.melnetix.module.btc.ui.activity.createbtcwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CreateBtcWalletPresenter_Factory<V extends CreateBtcWalletContract.View2> implements Factory<CreateBtcWalletPresenter<V>> {
  /**
   * Applied to each presenter after construction, so any injected members are set before the
   * instance leaves get().
   */
  private final MembersInjector<CreateBtcWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public CreateBtcWalletPresenter_Factory(
      MembersInjector<CreateBtcWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public CreateBtcWalletPresenter<V> get() {
    // Every call to get() constructs a new presenter and pulls fresh values from all three
    // providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateBtcWalletPresenter<V>(
            contextProvider.get(), serviceProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor; V is inferred at the call site.
   */
  public static <V extends CreateBtcWalletContract.View2> Factory<CreateBtcWalletPresenter<V>> create(
      MembersInjector<CreateBtcWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    return new CreateBtcWalletPresenter_Factory<V>(
        membersInjector, contextProvider, serviceProvider, pluginConfigProvider);
  }
}
