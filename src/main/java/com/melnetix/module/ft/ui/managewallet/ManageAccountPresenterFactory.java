/*
 * Builds ManageAccountPresenter instances. Each get() reads the context, WalletApi and
 * PluginProvider from their providers, constructs a presenter, and runs the members injector on it
 * before returning it. The static create only wraps the four arguments in a new factory.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageAccountPresenterFactory<V extends ManageAccountContract.View2> implements
    Factory<ManageAccountPresenter<V>> {
  /**
   * Applied to each new presenter after construction, so constructor arguments are set first and
   * injected members second.
   */
  private final MembersInjector<ManageAccountPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ManageAccountPresenterFactory(
      MembersInjector<ManageAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ManageAccountPresenter<V> get() {
    // Nothing is cached here; each call returns a distinct presenter built from fresh provider
    // values.
    return MembersInjectors.injectMembers(membersInjector, new ManageAccountPresenter<V>(contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  public static <V extends ManageAccountContract.View2>  Factory<ManageAccountPresenter<V>> create(
      MembersInjector<ManageAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new ManageAccountPresenterFactory<V>(membersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
