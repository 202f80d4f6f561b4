/*
 * Dagger factory that builds a fresh CpuNetPresenter on each get call from three providers and
 * then runs member injection on it.
 */
package com.melnetix.module.telos.activity.resources;

import android.content.Context;

import javax.inject.Provider;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CpuNetPresenterFactory<V extends CpuNetContract.View2> implements Factory<CpuNetPresenter<V>> {
  /**
   * Applied after construction to fill any injected members of the new presenter.
   */
  private final MembersInjector<CpuNetPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> configProvider;

  public CpuNetPresenterFactory(MembersInjector<CpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CpuNetPresenter<V> get() {
    // Each call pulls new values from the providers, so whether the context, API and config are
    // shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(membersInjector, new CpuNetPresenter<V>(contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the four arguments.
   */
  public static <V extends CpuNetContract.View2> Factory<CpuNetPresenter<V>> create(MembersInjector<CpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    return new CpuNetPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, configProvider);
  }
}
