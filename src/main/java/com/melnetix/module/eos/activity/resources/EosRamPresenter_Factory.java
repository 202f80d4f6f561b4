/*
 * Dagger factory that builds a new presenter from the context, wallet API and plugin providers on
 * every get call. It then runs the members injector over the presenter before returning it.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosRamPresenter_Factory<V extends EosRamContract.View2> implements Factory<EosRamPresenter<V>> {
  /**
   * Applied after construction, so any injected fields or methods on the presenter are filled only
   * once the constructor has run.
   */
  private final MembersInjector<EosRamPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public EosRamPresenter_Factory(
      MembersInjector<EosRamPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public EosRamPresenter<V> get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new EosRamPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point that keeps the type parameter V, letting one generated class serve any view
   * type bound by the contract.
   */
  public static <V extends EosRamContract.View2> Factory<EosRamPresenter<V>> create(
      MembersInjector<EosRamPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {  
    return new EosRamPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
