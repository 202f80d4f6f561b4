/*
 * Produces EosModifyWalletPasswordPresenter objects for injection: each get reads a Context,
 * WalletApi and PluginProvider from providers, constructs the presenter and runs the stored
 * members injector on it before returning it.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosModifyWalletPasswordPresenter_Factory<V extends EosModifyWalletPasswordContract.View2> implements Factory<EosModifyWalletPasswordPresenter<V>> {
  private final MembersInjector<EosModifyWalletPasswordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public EosModifyWalletPasswordPresenter_Factory(MembersInjector<EosModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public EosModifyWalletPasswordPresenter<V> get() {
    // No instance is cached here, so repeated get calls return separate presenters unless a
    // wrapping provider caches them.
    return MembersInjectors.injectMembers(membersInjector, new EosModifyWalletPasswordPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  /**
   * Static shortcut that just calls the constructor, keeping the type parameter V from the caller.
   */
  public static <V extends EosModifyWalletPasswordContract.View2> Factory<EosModifyWalletPasswordPresenter<V>> create(MembersInjector<EosModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    return new EosModifyWalletPasswordPresenter_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
