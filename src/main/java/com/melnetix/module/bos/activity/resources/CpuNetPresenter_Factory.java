/*
 * Builds CpuNetPresenter instances for injection. Each get() reads a Context, a WalletApi and a
 * PluginProvider from its providers and constructs a new presenter. It then runs the supplied
 * members injector on that presenter before returning it.
 */
package com.melnetix.module.bos.activity.resources;

import android.content.Context;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CpuNetPresenter_Factory<V extends CpuNetContract.View2> implements Factory<CpuNetPresenter<V>> {
  /**
   * Applied to every presenter that get() builds, after construction.
   */
  private final MembersInjector<CpuNetPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CpuNetPresenter_Factory(MembersInjector<CpuNetPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CpuNetPresenter<V> get() {
    // Each call constructs a fresh presenter; the constructor runs before member injection, so
    // injected fields are not yet set while it runs.
    return MembersInjectors.injectMembers(membersInjector, new CpuNetPresenter<V>(contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
  }

  public static <V extends CpuNetContract.View2> Factory<CpuNetPresenter<V>> create(
      MembersInjector<CpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
    // Static entry point that only stores its four arguments.
    return new CpuNetPresenter_Factory<V>(membersInjector, contextProvider, apiProvider, pluginsProvider);
  }
}
