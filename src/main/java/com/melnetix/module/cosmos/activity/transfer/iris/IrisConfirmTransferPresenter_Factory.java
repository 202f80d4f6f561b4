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
public final class IrisConfirmTransferPresenter_Factory<V extends IrisConfirmTransferContract.View2> implements Factory<IrisConfirmTransferPresenter<V>> {
  private final MembersInjector<IrisConfirmTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataSourceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public IrisConfirmTransferPresenter_Factory(
      MembersInjector<IrisConfirmTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public IrisConfirmTransferPresenter<V> get() {
    // The constructor arguments come first, then the members injector fills any fields or methods
    // marked for injection. So those members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IrisConfirmTransferPresenter<V>(contextProvider.get(), dataSourceProvider.get(), pluginProvider.get()));
  }

  /**
   * Static creator so callers can fix V without naming the factory's type arguments twice.
   */
  public static <V extends IrisConfirmTransferContract.View2> Factory<IrisConfirmTransferPresenter<V>> create(
      MembersInjector<IrisConfirmTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new IrisConfirmTransferPresenter_Factory<V>(membersInjector, contextProvider, dataSourceProvider, pluginProvider);
  }
}
