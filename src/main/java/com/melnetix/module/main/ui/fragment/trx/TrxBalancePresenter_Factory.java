/*
 * Dagger factory for TrxBalancePresenter. Each get call builds a new presenter from the current
 * values of the three providers, then runs the members injector on it for field and method
 * injection. create is the static entry point that wraps the four dependencies in a factory.
 */
package com.melnetix.module.main.ui.fragment.trx;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.remote.api.WalletApi;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TrxBalancePresenter_Factory<V extends TrxAssetsContract.View2> implements Factory<TrxBalancePresenter<V>> {
  private final MembersInjector<TrxBalancePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TrxBalancePresenter_Factory(
      MembersInjector<TrxBalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public TrxBalancePresenter<V> get() {
    // Constructor arguments are fetched from the providers on every call, so nothing is cached
    // between presenters.
    return MembersInjectors.injectMembers(membersInjector, new TrxBalancePresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * The type parameter lets one factory type serve any view type bound to the presenter.
   */
  public static <V extends TrxAssetsContract.View2> Factory<TrxBalancePresenter<V>> create(
      MembersInjector<TrxBalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {  
      return new TrxBalancePresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
