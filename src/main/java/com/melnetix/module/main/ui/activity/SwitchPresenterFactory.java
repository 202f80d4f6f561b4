/*
 * Supplies SwitchPresenter instances through Dagger's Factory interface. Each get() builds a new
 * presenter from the stored context, WalletApi and PluginProvider providers and then runs the
 * members injector on it. The static create method simply wraps the constructor, and V passes the
 * view type through unchanged.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SwitchPresenterFactory<V extends SwitchContract.SwitchView> implements Factory<SwitchPresenter<V>> {
  private final MembersInjector<SwitchPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletModelProvider;

  private final Provider<PluginProvider> pluginManagerProvider;

  public SwitchPresenterFactory(MembersInjector<SwitchPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> walletModelProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletModelProvider = walletModelProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public SwitchPresenter<V> get() {
    // Providers are called in constructor order on every get(), and injection is applied to the
    // completed object before it is returned.
    return MembersInjectors.injectMembers(membersInjector,
        new SwitchPresenter<V>(
            contextProvider.get(), walletModelProvider.get(), pluginManagerProvider.get()));
  }

  public static <V extends SwitchContract.SwitchView> Factory<SwitchPresenter<V>> create(
      MembersInjector<SwitchPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletModelProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    return new SwitchPresenterFactory<V>(
        membersInjector, contextProvider, walletModelProvider, pluginManagerProvider);
  }
}
