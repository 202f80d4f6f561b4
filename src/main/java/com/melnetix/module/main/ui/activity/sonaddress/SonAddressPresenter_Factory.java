/*
 * Supplies SonAddressPresenter instances to Dagger. It keeps providers for the context, wallet API
 * and plugin provider, plus a members injector. Each get() builds a new presenter from values
 * pulled from the providers at that moment, then runs member injection on it. create is a static
 * shortcut to the constructor.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SonAddressPresenter_Factory<V extends SonAddressContract.SonAddressView> implements Factory<SonAddressPresenter<V>> {
  private final MembersInjector<SonAddressPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public SonAddressPresenter_Factory(
      MembersInjector<SonAddressPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public SonAddressPresenter<V> get() {
    // Constructor arguments are resolved first. injectMembers then fills the presenter's
    // injectable members and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SonAddressPresenter<V>(
            contextProvider.get(), walletManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends SonAddressContract.SonAddressView> Factory<SonAddressPresenter<V>> create(
      MembersInjector<SonAddressPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new SonAddressPresenter_Factory<V>(
        membersInjector, contextProvider, walletManagerProvider, pluginsProvider);
  }
}
