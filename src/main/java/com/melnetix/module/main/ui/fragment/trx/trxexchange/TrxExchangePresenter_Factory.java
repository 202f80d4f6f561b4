package com.melnetix.module.main.ui.fragment.trx.trxexchange;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TrxExchangePresenter_Factory<V extends TrxExchangeContract.View2> implements Factory<TrxExchangePresenter<V>> {
  private final MembersInjector<TrxExchangePresenter<V>> trxExchangePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public TrxExchangePresenter_Factory(
      MembersInjector<TrxExchangePresenter<V>> trxExchangePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    assert trxExchangePresenterMembersInjector != null;
    this.trxExchangePresenterMembersInjector = trxExchangePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert pluginProvider != null;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public TrxExchangePresenter<V> get() {
    return MembersInjectors.injectMembers(
        trxExchangePresenterMembersInjector,
        new TrxExchangePresenter<V>(contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  public static <V extends TrxExchangeContract.View2> Factory<TrxExchangePresenter<V>> create(
      MembersInjector<TrxExchangePresenter<V>> trxExchangePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new TrxExchangePresenter_Factory<V>(
        trxExchangePresenterMembersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
