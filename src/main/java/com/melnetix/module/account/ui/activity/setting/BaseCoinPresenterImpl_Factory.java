/*
 * Builds BaseCoinPresenterImpl instances for Dagger. get takes a Context, a WalletApi and a
 * PluginProvider from their providers and constructs the presenter with them. It then runs the
 * members injector on that instance before returning it. Each get call constructs a new presenter,
 * because this class keeps no instance.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BaseCoinPresenterImpl_Factory<V extends BaseCoinContract.BaseCoinView>
    implements Factory<BaseCoinPresenterImpl<V>> {
  /**
   * Runs after the constructor, so any field injection acts on the freshly built presenter.
   */
  private final MembersInjector<BaseCoinPresenterImpl<V>> baseCoinPresenterImplMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<WalletApi> nodeConfigProvider;

  private final Provider<PluginProvider> pluginProvider;

  public BaseCoinPresenterImpl_Factory(
      MembersInjector<BaseCoinPresenterImpl<V>> baseCoinPresenterImplMembersInjector,
      Provider<Context> mContextProvider,
      Provider<WalletApi> nodeConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    this.baseCoinPresenterImplMembersInjector = baseCoinPresenterImplMembersInjector;
    this.mContextProvider = mContextProvider;
    this.nodeConfigProvider = nodeConfigProvider;
    this.pluginProvider = pluginProvider;
  }

  /**
   * The three providers are read on every call, so each presenter gets whatever those providers
   * return at that moment.
   */
  @Override
  public BaseCoinPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        baseCoinPresenterImplMembersInjector,
        new BaseCoinPresenterImpl<V>(
            mContextProvider.get(), nodeConfigProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point that wraps the four dependencies in a factory; V only fixes the view type
   * of the presenters it makes.
   */
  public static <V extends BaseCoinContract.BaseCoinView>
      Factory<BaseCoinPresenterImpl<V>> create(
          MembersInjector<BaseCoinPresenterImpl<V>> baseCoinPresenterImplMembersInjector,
          Provider<Context> mContextProvider,
          Provider<WalletApi> nodeConfigProvider,
          Provider<PluginProvider> pluginProvider) {
    return new BaseCoinPresenterImpl_Factory<V>(
        baseCoinPresenterImplMembersInjector, mContextProvider, nodeConfigProvider, pluginProvider);
  }
}
