/*
 * Builds YasCpuNetPresenter instances for Dagger. get() pulls a Context, a WalletApi and a
 * PluginProvider from their providers and constructs a new presenter with them. It then runs the
 * members injector on that presenter and returns the injected instance. Each call to get() creates
 * a separate presenter.
 */
package com.melnetix.module.yas.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;

public final class YasCpuNetPresenter_Factory<V extends YasCpuNetContract.View2> implements Factory<YasCpuNetPresenter<V>> {
  /**
   * Runs after construction, so injected fields are set only once the constructor has finished.
   */
  private final MembersInjector<YasCpuNetPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public YasCpuNetPresenter_Factory(MembersInjector<YasCpuNetPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public YasCpuNetPresenter<V> get() {
    // injectMembers returns the same instance it was given, so the caller gets the object built
    // here.
    return MembersInjectors.injectMembers(membersInjector, new YasCpuNetPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static <V extends YasCpuNetContract.View2> Factory<YasCpuNetPresenter<V>> create(
      MembersInjector<YasCpuNetPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
    return new YasCpuNetPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
