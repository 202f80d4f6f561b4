/*
 * Builds EnergyPresenter instances for Dagger. get() takes the context, wallet API and plugin
 * provider from their providers, calls the constructor, and then passes the new presenter through
 * membersInjector, so constructor injection always comes before member injection. The static
 * create method does the same as the constructor. The type parameter V lets one factory serve any
 * view type that extends the energy view.
 */
package com.melnetix.module.trx.ui.activity.resource.energy;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EnergyPresenter_Factory<V extends EnergyContract.View2>
    implements Factory<EnergyPresenter<V>> {
  /**
   * Applied to every presenter in get right after construction, filling whatever members it
   * injects.
   */
  private final MembersInjector<EnergyPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public EnergyPresenter_Factory(MembersInjector<EnergyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public EnergyPresenter<V> get() {
    // Each get asks all three providers again, so whether presenters or their dependencies are
    // shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EnergyPresenter<V>(
            contextProvider.get(), serviceProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends EnergyContract.View2> Factory<EnergyPresenter<V>> create(
      MembersInjector<EnergyPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    return new EnergyPresenter_Factory<V>(
        membersInjector, contextProvider, serviceProvider, pluginConfigProvider);
  }
}
