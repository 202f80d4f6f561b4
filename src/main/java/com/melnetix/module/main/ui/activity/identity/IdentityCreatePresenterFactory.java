/*
 * Builds IdentityCreatePresenter instances for dependency injection. Each get() creates a new
 * presenter from the current context, wallet API and plugin provider values. It then passes the
 * presenter through the members injector so its injectable fields are set before it is returned.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentityCreatePresenterFactory<V extends IdentityCreateContract.View2>
    implements Factory<IdentityCreatePresenter<V>> {
  private final MembersInjector<IdentityCreatePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public IdentityCreatePresenterFactory(
      MembersInjector<IdentityCreatePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public IdentityCreatePresenter<V> get() {
    // The constructor arguments are pulled from their providers in the order context, wallet API,
    // plugin provider. Members are injected only after construction, so the constructor cannot
    // rely on injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IdentityCreatePresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  /**
   * The type parameter V is fixed by the caller, so one factory serves any view type that extends
   * View2.
   */
  public static <V extends IdentityCreateContract.View2> Factory<IdentityCreatePresenter<V>> create(
      MembersInjector<IdentityCreatePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new IdentityCreatePresenterFactory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
