/*
 * Builds IdentityPresenter instances for dependency injection, typed to views that extend
 * IdentityContractView. Each get() constructs a new presenter from the context, wallet API and
 * plugin provider. It then applies the members injector so injectable fields are filled before the
 * presenter is returned.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentityPresenterFactory<V extends IdentityManagerContract.IdentityContractView>
    implements Factory<IdentityPresenter<V>> {
  private final MembersInjector<IdentityPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public IdentityPresenterFactory(
      MembersInjector<IdentityPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public IdentityPresenter<V> get() {
    // Constructor arguments come from the providers in the order context, wallet API, plugin
    // provider. Members are injected only afterward, so the constructor cannot use injected
    // fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IdentityPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  /**
   * Static creator that fixes the view type V for the returned factory.
   */
  public static <V extends IdentityManagerContract.IdentityContractView> Factory<IdentityPresenter<V>> create(
      MembersInjector<IdentityPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new IdentityPresenterFactory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
