/*
 * Dagger factory for OntPresenter. It holds one provider per constructor argument plus a members
 * injector, and each get() builds a presenter from the current provider values, injects its
 * members and returns it. create is the static entry point that wraps the same arguments and
 * returns the factory typed as Factory.
 */
package com.melnetix.module.main.ui.fragment.ont;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OntPresenterFactory<V extends OntContract.View2>
    implements Factory<OntPresenter<V>> {
  private final MembersInjector<OntPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public OntPresenterFactory(
      MembersInjector<OntPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  /**
   * No instance is cached here, so two get() calls give two separate presenters, each with its own
   * nonce state.
   */
  @Override
  public OntPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new OntPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  public static <V extends OntContract.View2> Factory<OntPresenter<V>> create(
      MembersInjector<OntPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new OntPresenterFactory<V>(
        membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
