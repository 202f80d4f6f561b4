/*
 * Builds IdentityPresenter2 instances for dependency injection. Each get() constructs a new
 * presenter from the context, wallet API and plugin provider supplied by its providers. It then
 * runs the members injector on that presenter and returns it, so injected fields are set before
 * any caller sees it.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentityPresenter2Factory<V extends IdentityContract.IdentityView>
    implements Factory<IdentityPresenter2<V>> {
  private final MembersInjector<IdentityPresenter2<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public IdentityPresenter2Factory(
      MembersInjector<IdentityPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public IdentityPresenter2<V> get() {
    // Providers are queried in argument order: context, wallet API, plugin provider. Field
    // injection comes after the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IdentityPresenter2<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point; V is chosen per call, so one factory type serves every IdentityView
   * subtype.
   */
  public static <V extends IdentityContract.IdentityView> Factory<IdentityPresenter2<V>> create(
      MembersInjector<IdentityPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new IdentityPresenter2Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
