/*
 * Creates QuareNiaChangeMarketPresenter instances for Dagger. Each get call pulls a Context, a
 * WalletApi and a PluginProvider from the three providers and passes them to the @Inject
 * constructor. It then runs the members injector on the new object before returning it.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuareNiaChangeMarketPresenter_Factory<V extends QuareNiaExchangeMarketContract.View2> implements Factory<QuareNiaChangeMarketPresenter<V>> {
  /**
   * Applied after construction, so any field or method injection on the presenter happens once the
   * constructor has run.
   */
  private final MembersInjector<QuareNiaChangeMarketPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> configProvider;

  public QuareNiaChangeMarketPresenter_Factory(MembersInjector<QuareNiaChangeMarketPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public QuareNiaChangeMarketPresenter<V> get() {
    // A new presenter is built on every call, with fresh values taken from each provider at that
    // moment.
    return MembersInjectors.injectMembers(membersInjector, new QuareNiaChangeMarketPresenter<V>(contextProvider.get(), apiProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point that wraps the four collaborators in a factory without building a presenter
   * yet.
   */
  public static <V extends QuareNiaExchangeMarketContract.View2> Factory<QuareNiaChangeMarketPresenter<V>> create(MembersInjector<QuareNiaChangeMarketPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> configProvider) {
    return new QuareNiaChangeMarketPresenter_Factory<V>(membersInjector, contextProvider, apiProvider, configProvider);
  }
}
