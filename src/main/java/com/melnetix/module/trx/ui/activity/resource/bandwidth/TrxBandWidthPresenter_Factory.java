/*
 * Builds TrxBandWidthPresenter instances for injection. Each get call constructs a new presenter
 * from the current values of the three providers, then runs the members injector on it before
 * returning it. The type parameter V is fixed when the factory is created and only passed through,
 * so one factory serves a single view type.
 */
package com.melnetix.module.trx.ui.activity.resource.bandwidth;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrxBandWidthPresenter_Factory<V extends TrxBandWidthContract.View2> implements Factory<TrxBandWidthPresenter<V>> {
  /**
   * Applies any field or method injection after construction, so the presenter is complete only
   * once this has run.
   */
  private final MembersInjector<TrxBandWidthPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public TrxBandWidthPresenter_Factory(
      MembersInjector<TrxBandWidthPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TrxBandWidthPresenter<V> get() {
    // Nothing is cached: two get calls return two separate presenters, each built with fresh
    // values from the providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TrxBandWidthPresenter<V>(
            contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  public static <V extends TrxBandWidthContract.View2> Factory<TrxBandWidthPresenter<V>> create(
      MembersInjector<TrxBandWidthPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    return new TrxBandWidthPresenter_Factory<V>(
        membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
