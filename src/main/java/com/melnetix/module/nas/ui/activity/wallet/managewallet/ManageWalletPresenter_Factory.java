/*
 * Builds ManageWalletPresenter instances for dependency injection. Each get() pulls a context,
 * wallet API and plugin provider from its providers, calls the injectable constructor, then runs
 * the members injector on the new object, so every call yields a new presenter.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ManageWalletPresenter_Factory<V extends ManageWalletContract.ManageWalletView> implements Factory<ManageWalletPresenter<V>> {
  private final MembersInjector<ManageWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi passed as the constructor's second argument.
   */
  private final Provider<WalletApi> dataSourceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ManageWalletPresenter_Factory(MembersInjector<ManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ManageWalletPresenter<V> get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the base presenter has its context, API and plugin provider.
    return MembersInjectors.injectMembers(membersInjector, new ManageWalletPresenter<V>(contextProvider.get(), dataSourceProvider.get(), pluginProvider.get()));
  }

  /**
   * Wraps the same four arguments in a new factory, and the type parameter lets callers bind any
   * ManageWalletView subtype.
   */
  public static <V extends ManageWalletContract.ManageWalletView>  Factory<ManageWalletPresenter<V>> create(MembersInjector<ManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider, Provider<PluginProvider> pluginProvider) {
      return new ManageWalletPresenter_Factory<V>(membersInjector, contextProvider, dataSourceProvider, pluginProvider);
  }
}
