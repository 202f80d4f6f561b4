/*
 * Dagger factory producing EosResourcePresenter objects for views bound by
 * ExchangeContract2.View2. Each get call constructs a new presenter from the context, wallet API
 * and plugin providers, then runs the members injector on it before returning it.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class KlinePresenter_Factory<V extends ExchangeContract2.View2> implements Factory<EosResourcePresenter<V>> {
  /**
   * Runs after construction, filling any injected members the presenter declares.
   */
  private final MembersInjector<EosResourcePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public KlinePresenter_Factory(
      MembersInjector<EosResourcePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public EosResourcePresenter<V> get() {  
    // Returns a fresh presenter on every call. The factory itself caches nothing, so sharing
    // depends on how the binding is scoped.
    return MembersInjectors.injectMembers(
        membersInjector, new EosResourcePresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  /**
   * Generic static constructor that keeps V, so one factory class serves each view type under the
   * bound.
   */
  public static <V extends ExchangeContract2.View2> Factory<EosResourcePresenter<V>> create(
      MembersInjector<EosResourcePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {  
    return new KlinePresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
