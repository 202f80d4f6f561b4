/*
 * Builds CrossSwapPresenter instances. Each get call pulls a context, a WalletApi and a
 * PluginProvider from their providers and passes them to the constructor. It then runs the members
 * injector on the new object before returning it.
 */
package com.melnetix.module.main.ui.fragment.crossswap;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CrossSwapPresenter_Factory<V extends CrossSwapContract.View2>
    implements Factory<CrossSwapPresenter<V>> {
  /**
   * Applied after construction, so any member-injected fields are filled only after the
   * constructor has run.
   */
  private final MembersInjector<CrossSwapPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> configProvider;

  public CrossSwapPresenter_Factory(
      MembersInjector<CrossSwapPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CrossSwapPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CrossSwapPresenter<V>(
            contextProvider.get(), apiProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments; no provider is read until get is
   * called.
   */
  public static <V extends CrossSwapContract.View2> Factory<CrossSwapPresenter<V>> create(
      MembersInjector<CrossSwapPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    return new CrossSwapPresenter_Factory<V>(membersInjector, contextProvider, apiProvider, configProvider);
  }
}
