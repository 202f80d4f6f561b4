/*
 * Builds CreateAccountPresenter instances for Dagger. get() takes a Context, WalletApi and
 * PluginProvider from their providers, constructs a presenter with them, and passes it through the
 * members injector before returning it. get() builds a new presenter on every call; any sharing
 * comes from how the component holds this factory. The type parameter V only carries the view type
 * through, because construction does not depend on it.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CreateAccountPresenter_Factory<V extends CreateAccountContract.View2> implements Factory<CreateAccountPresenter<V>> {
  private final MembersInjector<CreateAccountPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi passed as the presenter's walletApi constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CreateAccountPresenter_Factory(
      MembersInjector<CreateAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CreateAccountPresenter<V> get() {
    // Constructor arguments come first and field injection second, so the presenter's injected
    // members are set only after its constructor has run.
    return MembersInjectors.injectMembers(membersInjector, new CreateAccountPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends CreateAccountContract.View2> Factory<CreateAccountPresenter<V>> create(
      MembersInjector<CreateAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new CreateAccountPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
