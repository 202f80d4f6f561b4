package com.melnetix.module.ckb.ui.activity.transfer;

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
public final class CkbTransferPresenterImpl_Factory<V extends CkbTransferContract.CkbTransferView> implements Factory<CkbTransferPresenterImpl<V>> {
  private final MembersInjector<CkbTransferPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataSourceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public CkbTransferPresenterImpl_Factory(
      MembersInjector<CkbTransferPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public CkbTransferPresenterImpl<V> get() {
    // The constructor arguments come first, then the members injector fills any fields or methods
    // marked for injection. So those members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CkbTransferPresenterImpl<V>(contextProvider.get(), dataSourceProvider.get(), pluginProvider.get()));
  }

  /**
   * Static creator so callers can fix V without naming the factory's type arguments twice.
   */
  public static <V extends CkbTransferContract.CkbTransferView> Factory<CkbTransferPresenterImpl<V>> create(
      MembersInjector<CkbTransferPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new CkbTransferPresenterImpl_Factory<V>(membersInjector, contextProvider, dataSourceProvider, pluginProvider);
  }
}
