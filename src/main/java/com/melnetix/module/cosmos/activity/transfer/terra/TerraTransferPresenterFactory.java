/*
 * Dagger factory that builds a TerraTransferPresenter2 for any view type V extending
 * TerraTransferContract2.TerraTransferView. get() constructs the presenter from the Context,
 * WalletApi and PluginProvider supplied by its providers. It then hands the presenter to the
 * members injector, which fills any injectable members and returns that same object. No instance
 * is kept, so each get() produces a new presenter; create merely wraps the constructor.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TerraTransferPresenterFactory<V extends TerraTransferContract2.TerraTransferView> implements Factory<TerraTransferPresenter2<V>> {
  private final MembersInjector<TerraTransferPresenter2<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginProvider;

  public TerraTransferPresenterFactory(
      MembersInjector<TerraTransferPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public TerraTransferPresenter2<V> get() {
    // The providers are read at every get(), not when the factory is created, so each presenter
    // gets whatever they supply at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TerraTransferPresenter2<V>(
            contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends TerraTransferContract2.TerraTransferView> Factory<TerraTransferPresenter2<V>> create(
      MembersInjector<TerraTransferPresenter2<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    return new TerraTransferPresenterFactory<V>(
        membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
