package com.melnetix.module.cosmos.activity.transfer.iris;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Builds a new presenter on every get(). Nothing is cached here, so instances are shared only if
 * this factory is wrapped in a scoped provider.
 */
public final class IrisTransferPresenter_Factory<V extends IrisTransferContract.View2> implements Factory<IrisTransferPresenter<V>> {
  private final MembersInjector<IrisTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataSourceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public IrisTransferPresenter_Factory(
      MembersInjector<IrisTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public IrisTransferPresenter<V> get() {
    // The constructor arguments come first, then the members injector fills any fields or methods
    // marked for injection. So those members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IrisTransferPresenter<V>(contextProvider.get(), dataSourceProvider.get(), pluginProvider.get()));
  }

  /**
   * Static creator so callers can fix V without naming the factory's type arguments twice.
   */
  public static <V extends IrisTransferContract.View2> Factory<IrisTransferPresenter<V>> create(
      MembersInjector<IrisTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new IrisTransferPresenter_Factory<V>(membersInjector, contextProvider, dataSourceProvider, pluginProvider);
  }
}
