/*
 * Builds TrxExchangeRecordPresenter instances for Dagger. get takes the context, WalletApi and
 * PluginProvider from their providers, calls the injecting constructor, and then runs the members
 * injector on the new object. create is the static entry point that combines the four dependencies
 * into a factory.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchangerecord;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import javax.inject.Provider;

public final class TrxExchangeRecordPresenterFactory<V extends TrxExchangeRecordContract.ExchangeRecordView> implements Factory<TrxExchangeRecordPresenter<V>> {
  private final MembersInjector<TrxExchangeRecordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi argument of the presenter's constructor.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TrxExchangeRecordPresenterFactory(
      MembersInjector<TrxExchangeRecordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public TrxExchangeRecordPresenter<V> get() {
    // Each call creates a new presenter, and members injection runs after the constructor, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new TrxExchangeRecordPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends TrxExchangeRecordContract.ExchangeRecordView> Factory<TrxExchangeRecordPresenter<V>> create(
      MembersInjector<TrxExchangeRecordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new TrxExchangeRecordPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
