/*
 * Dagger factory for ContestPresenter. Each get() call builds a new presenter from the current
 * context, API service and plugin config providers. It then passes the presenter through the
 * members injector before returning it. Nothing is cached here, so scoping depends on how the
 * component wraps this factory.
 */
package com.melnetix.module.position.ui.activity.contest;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ContestPresenter_Factory<V extends ContestContract.View2> implements Factory<ContestPresenter<V>> {
  private final MembersInjector<ContestPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public ContestPresenter_Factory(
      MembersInjector<ContestPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ContestPresenter<V> get() {
    // The constructor runs first; the injector then fills any injectable fields on the finished
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ContestPresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  /**
   * Static creator that keeps the generic type parameter of the presenter.
   */
  public static <V extends ContestContract.View2> Factory<ContestPresenter<V>> create(
      MembersInjector<ContestPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    return new ContestPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
