/*
 * Builds ManagePermissionPresenterImpl instances for injection. get pulls a Context, a WalletApi
 * and a PluginProvider from their providers, constructs a presenter with them, then runs the
 * members injector on it. Each call to get therefore returns a new presenter. create is the static
 * entry point and only passes its arguments to the constructor.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManagePermissionPresenterImpl_Factory<V extends ManagePermissionContract.ManagePermissionView> implements Factory<ManagePermissionPresenterImpl<V>> {
  private final MembersInjector<ManagePermissionPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi given to the presenter as its second constructor argument.
   */
  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ManagePermissionPresenterImpl_Factory(MembersInjector<ManagePermissionPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ManagePermissionPresenterImpl<V> get() {
    // Construction comes first and member injection second, so injected fields are set on a fully
    // built presenter before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new ManagePermissionPresenterImpl<V>(contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends ManagePermissionContract.ManagePermissionView> Factory<ManagePermissionPresenterImpl<V>> create(
      MembersInjector<ManagePermissionPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    return new ManagePermissionPresenterImpl_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
