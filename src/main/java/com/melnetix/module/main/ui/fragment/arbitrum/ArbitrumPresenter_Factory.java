/*
 * Builds ArbitrumPresenter instances for Dagger. get constructs a presenter from the context,
 * WalletApi and PluginProvider providers, runs the members injector on it and returns it. The
 * static create is a shortcut to the constructor.
 */
package com.melnetix.module.main.ui.fragment.arbitrum;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArbitrumPresenter_Factory<V extends ArbitrumContract.View2>
    implements Factory<ArbitrumPresenter<V>> {
  /**
   * Runs field injection on each newly built presenter.
   */
  private final MembersInjector<ArbitrumPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that is passed as the constructor's second argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ArbitrumPresenter_Factory(
      MembersInjector<ArbitrumPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ArbitrumPresenter<V> get() {
    // A new presenter is constructed on every call, so separate callers of get never share an
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ArbitrumPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends ArbitrumContract.View2> Factory<ArbitrumPresenter<V>> create(
      MembersInjector<ArbitrumPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new ArbitrumPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
