/*
 * Builds Erc20PresenterImpl instances. Each get() pulls a Context, WalletApi and PluginProvider
 * from the stored providers, constructs the presenter with them and then runs the members injector
 * on it. create is a static shortcut for the constructor with the same four arguments.
 */
package com.melnetix.module.main.ui.fragment.erc20;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class Erc20PresenterImpl_Factory<V extends Erc20Contract.Erc20View> implements Factory<Erc20PresenterImpl<V>> {
  /**
   * Run on every newly constructed presenter to fill its injected fields.
   */
  private final MembersInjector<Erc20PresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public Erc20PresenterImpl_Factory(
      MembersInjector<Erc20PresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public Erc20PresenterImpl<V> get() {
    // The providers are asked again on every call, so each get() builds a new presenter and
    // returns it only after member injection has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Erc20PresenterImpl<V>(
            contextProvider.get(), apiProvider.get(), pluginProvider.get()));
  }

  public static <V extends Erc20Contract.Erc20View> Factory<Erc20PresenterImpl<V>> create(
      MembersInjector<Erc20PresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginProvider) {
    // Stores the injector and providers without calling any of them, so nothing is created until
    // get().
    return new Erc20PresenterImpl_Factory<V>(
        membersInjector, contextProvider, apiProvider, pluginProvider);
  }
}
