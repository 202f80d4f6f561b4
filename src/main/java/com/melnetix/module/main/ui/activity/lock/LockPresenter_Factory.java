package com.melnetix.module.main.ui.activity.lock;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory that builds a new LockPresenter on each get() and then runs member injection on
 * it.
 */
public final class LockPresenter_Factory<V extends LockContract.View> implements Factory<LockPresenter<V>> {
  private final MembersInjector<LockPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public LockPresenter_Factory(
      MembersInjector<LockPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public LockPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LockPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends LockContract.View> Factory<LockPresenter<V>> create(
      MembersInjector<LockPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    return new LockPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
