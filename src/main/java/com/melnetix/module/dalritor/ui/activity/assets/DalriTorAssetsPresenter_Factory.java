/*
 * Supplies DalriTorAssetsPresenter instances for dependency injection. Each get() pulls a Context,
 * a WalletApi and a PluginProvider from the stored providers, constructs a new presenter with
 * them, then runs the members injector on it. Nothing is cached, so every get() returns a fresh
 * presenter built from whatever the providers return at that moment.
 */
package com.melnetix.module.dalritor.ui.activity.assets;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

public final class DalriTorAssetsPresenter_Factory<V extends DalriTorTransationDetailContract.View2> implements Factory<DalriTorAssetsPresenter<V>> {
  /**
   * Performs field and method injection on a presenter after its constructor has run.
   */
  private final MembersInjector<DalriTorAssetsPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginManagerProvider;

  public DalriTorAssetsPresenter_Factory(MembersInjector<DalriTorAssetsPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public DalriTorAssetsPresenter<V> get() {
    // Constructor dependencies are resolved first; member injection can only happen once the
    // object exists, and the injected presenter is what get() returns.
    return MembersInjectors.injectMembers(membersInjector, new DalriTorAssetsPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginManagerProvider.get()));
  }

  /**
   * Static entry point with the same four arguments as the constructor, returning the factory
   * typed as Factory.
   */
  public static <V extends DalriTorTransationDetailContract.View2> Factory<DalriTorAssetsPresenter<V>> create(MembersInjector<DalriTorAssetsPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginManagerProvider) {
    return new DalriTorAssetsPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginManagerProvider);
  }
}
