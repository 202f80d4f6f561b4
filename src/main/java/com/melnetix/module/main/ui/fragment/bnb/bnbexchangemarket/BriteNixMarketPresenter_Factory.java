/*
 * Builds BriteNixMarketPresenter instances for Dagger. get reads a Context, a WalletApi and a
 * PluginProvider from their providers, constructs the presenter, then runs the members injector on
 * it before returning it. Nothing is cached here, so each call to get yields a new presenter.
 * create is a static way to call the constructor.
 */
package com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BriteNixMarketPresenter_Factory<V extends BriteNixMarketContract.BriteNixMarketView> implements Factory<BriteNixMarketPresenter<V>> {
  private final MembersInjector<BriteNixMarketPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public BriteNixMarketPresenter_Factory(MembersInjector<BriteNixMarketPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public BriteNixMarketPresenter<V> get() {
    // The constructor arguments are resolved and the constructor runs first. Member injection then
    // runs on the finished object, so injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new BriteNixMarketPresenter<V>(contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
  }

  public static <V extends BriteNixMarketContract.BriteNixMarketView> Factory<BriteNixMarketPresenter<V>> create(MembersInjector<BriteNixMarketPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
    return new BriteNixMarketPresenter_Factory<V>(membersInjector, contextProvider, apiProvider, pluginsProvider);
  }
}
