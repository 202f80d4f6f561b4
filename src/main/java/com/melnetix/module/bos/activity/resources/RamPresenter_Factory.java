/*
 * Supplies RamPresenter instances for injection. Each get() constructs a new presenter from the
 * Context, WalletApi and PluginProvider its providers return. It then applies the stored members
 * injector and returns the injected presenter.
 */
package com.melnetix.module.bos.activity.resources;

import android.content.Context;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RamPresenter_Factory<V extends RamContract.View2> implements Factory<RamPresenter<V>> {
  /**
   * Runs after the constructor, so the members it sets are absent during construction.
   */
  private final MembersInjector<RamPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public RamPresenter_Factory(MembersInjector<RamPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public RamPresenter<V> get() {
    // A new presenter on each call means its cached bosAccount is never shared between separately
    // injected instances.
    return MembersInjectors.injectMembers(membersInjector, new RamPresenter<V>(contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
  }

  public static <V extends RamContract.View2> Factory<RamPresenter<V>> create(
      MembersInjector<RamPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider, Provider<PluginProvider> pluginsProvider) {
    // Only stores its arguments.
    return new RamPresenter_Factory<V>(membersInjector, contextProvider, apiProvider, pluginsProvider);
  }
}
