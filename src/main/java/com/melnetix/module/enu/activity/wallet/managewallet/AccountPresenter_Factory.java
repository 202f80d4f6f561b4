/*
 * Dagger factory for AccountPresenter. Each get() asks the context, WalletApi and PluginProvider
 * providers for one value each, passes them to the presenter constructor in that order, and then
 * runs member injection on the new object. create is a static shortcut to the constructor with the
 * same four arguments.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class AccountPresenter_Factory<V extends AccountContract.View2> implements Factory<AccountPresenter<V>> {
  /**
   * Receives the presenter after construction and fills any injected fields it has.
   */
  private final MembersInjector<AccountPresenter<V>> membersInjector;

  /**
   * Supplies the Context passed as the presenter's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi passed as the presenter's second constructor argument.
   */
  private final Provider<WalletApi> serviceProvider;

  /**
   * Supplies the PluginProvider passed as the presenter's third constructor argument.
   */
  private final Provider<PluginProvider> pluginProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public AccountPresenter<V> get() {
    // Constructor injection with context, WalletApi and PluginProvider comes first. Member injection
    // then runs on the finished object, so injected fields can rely on the constructor arguments.
    return MembersInjectors.injectMembers(
        this.membersInjector, new AccountPresenter<V>(
            this.contextProvider.get(), this.serviceProvider.get(), this.pluginProvider.get()));
  }

  /**
   * V is inferred at the call site, so the same factory code serves any view type that extends
   * View2.
   */
  public static <V extends AccountContract.View2> Factory<AccountPresenter<V>> create(
      MembersInjector<AccountPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
    return new AccountPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider,
        pluginProvider);
  }
}
