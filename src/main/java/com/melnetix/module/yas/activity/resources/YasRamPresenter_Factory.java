/*
 * Builds YasRamPresenter instances for Dagger. get() pulls a Context, a WalletApi and a
 * PluginProvider from their providers and constructs a new presenter with them. It then runs the
 * members injector on that presenter and returns the injected instance. Each call to get() creates
 * a separate presenter with its own cached accountBean.
 */
package com.melnetix.module.yas.activity.resources;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;

public final class YasRamPresenter_Factory<V extends YasRamContract.View2> implements Factory<YasRamPresenter<V>> {
  /**
   * Runs after construction, so injected fields are set only once the constructor has finished.
   */
  private final MembersInjector<YasRamPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public YasRamPresenter_Factory(MembersInjector<YasRamPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public YasRamPresenter<V> get() {
    // injectMembers returns the same instance it was given, so the caller gets the object built
    // here.
    return MembersInjectors.injectMembers(membersInjector, new YasRamPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static <V extends YasRamContract.View2> Factory<YasRamPresenter<V>> create(
      MembersInjector<YasRamPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
    return new YasRamPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
