/*
 * Produces NeoAssetsPresenter instances for Dagger. Each get() builds a new presenter from the
 * current Context, WalletApi and PluginProvider. It then runs the members injector over that
 * presenter, so its injected fields are filled before it is returned. V only narrows the
 * presenter's view type and is fixed by whoever calls create.
 */
package com.melnetix.module.neo.ui.activity.neoassets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class NeoAssetDetailPresenter_Factory<V extends NeoAssetDetailContract.View> implements
  Factory<NeoAssetsPresenter<V>> {
  private final MembersInjector<NeoAssetsPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public NeoAssetDetailPresenter_Factory(MembersInjector<NeoAssetsPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NeoAssetsPresenter<V> get() {
    // The providers are read on every call, so each get() yields a separate presenter unless the
    // surrounding component caches it.
    return MembersInjectors.injectMembers(membersInjector, new NeoAssetsPresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  public static <V extends NeoAssetDetailContract.View> Factory<NeoAssetsPresenter<V>> create(MembersInjector<NeoAssetsPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
    return new NeoAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
