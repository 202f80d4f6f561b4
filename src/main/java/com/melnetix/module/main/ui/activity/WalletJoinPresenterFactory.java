/*
 * Builds a WalletJoinPresenter on each get() call. It reads a Context, a WalletApi and a
 * PluginProvider from their providers, constructs the presenter, then runs the members injector on
 * it before returning it. The static create just stores the four arguments, so no provider is read
 * until get() is called.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletJoinPresenterFactory<V extends WalletJoinContract.WalletJoinView> implements Factory<WalletJoinPresenter<V>> {
  /**
   * Runs after construction, so injected fields are set on a fully built presenter.
   */
  private final MembersInjector<WalletJoinPresenter<V>> memberInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> serviceProvider;
  private final Provider<PluginProvider> pluginProvider;

  public WalletJoinPresenterFactory(MembersInjector<WalletJoinPresenter<V>> memberInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.memberInjector = memberInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public WalletJoinPresenter<V> get() {
    // Providers are read in constructor argument order, and every call yields a separately
    // constructed presenter.
    return MembersInjectors.injectMembers(memberInjector, new WalletJoinPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  /**
   * Generic over the view type, so one factory serves any WalletJoinView subtype.
   */
  public static <V extends WalletJoinContract.WalletJoinView> Factory<WalletJoinPresenter<V>> create(
      MembersInjector<WalletJoinPresenter<V>> memberInjector, Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
    return new WalletJoinPresenterFactory<>(memberInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
