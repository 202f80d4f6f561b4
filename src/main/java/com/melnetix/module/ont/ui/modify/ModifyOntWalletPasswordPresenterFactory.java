/*
 * Builds presenters for injection. Each get() constructs a new
 * ModifyOntWalletPasswordPresenterImpl from the current context, WalletApi and PluginProvider
 * values. It then passes the presenter through the members injector before returning it. The type
 * parameter V only carries the view type through, so one factory class serves any view bound to
 * the contract.
 */
package com.melnetix.module.ont.ui.modify;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ModifyOntWalletPasswordPresenterFactory<V extends ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView> implements Factory<ModifyOntWalletPasswordPresenterImpl<V>> {
  private final MembersInjector<ModifyOntWalletPasswordPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataSourceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ModifyOntWalletPasswordPresenterFactory(
      MembersInjector<ModifyOntWalletPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ModifyOntWalletPasswordPresenterImpl<V> get() {
    // Construction comes before member injection, so the presenter's constructor runs before any
    // injected members are set. Providers are read on each call.
    return MembersInjectors.injectMembers(membersInjector, new ModifyOntWalletPasswordPresenterImpl<V>(contextProvider.get(), dataSourceProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the Factory interface type.
   */
  public static <V extends ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView> Factory<ModifyOntWalletPasswordPresenterImpl<V>> create(
      MembersInjector<ModifyOntWalletPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new ModifyOntWalletPasswordPresenterFactory<V>(membersInjector, contextProvider, dataSourceProvider, pluginProvider);
  }
}
