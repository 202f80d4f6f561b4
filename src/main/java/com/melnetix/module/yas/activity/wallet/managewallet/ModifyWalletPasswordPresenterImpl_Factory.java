/*
 * Builds ModifyWalletPasswordPresenterImpl instances for injection. get draws a Context, a
 * WalletApi and a PluginProvider from their providers, constructs a presenter with them, and runs
 * the members injector on the result before returning it. Each call to get produces a separate
 * presenter. create is a static shortcut that only forwards its arguments to the constructor.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyWalletPasswordPresenterImpl_Factory<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> implements Factory<ModifyWalletPasswordPresenterImpl<V>> {
  private final MembersInjector<ModifyWalletPasswordPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi passed to the presenter as its second constructor argument.
   */
  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ModifyWalletPasswordPresenterImpl_Factory(MembersInjector<ModifyWalletPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ModifyWalletPasswordPresenterImpl<V> get() {
    // Constructor arguments are resolved first and member injection runs second, so the returned
    // presenter is fully built and injected.
    return MembersInjectors.injectMembers(membersInjector, new ModifyWalletPasswordPresenterImpl<V>(contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> Factory<ModifyWalletPasswordPresenterImpl<V>> create(
      MembersInjector<ModifyWalletPasswordPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    return new ModifyWalletPasswordPresenterImpl_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
