/*
 * Dagger factory for TransferPresenterImpl. get constructs a new presenter from the context,
 * WalletApi and PluginProvider providers, then runs the members injector on it before returning
 * it. create wraps the four dependencies in a new factory.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TransferPresenterFactory<V extends TransferContract.TransferView>
        implements Factory<TransferPresenterImpl<V>> {

  /**
   * Applied after the constructor, so injected fields cannot be used inside it.
   */
  private final MembersInjector<TransferPresenterImpl<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> repositoryProvider;
  private final Provider<PluginProvider> pluginProvider;

  public TransferPresenterFactory(
          MembersInjector<TransferPresenterImpl<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> repositoryProvider,
          Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public TransferPresenterImpl<V> get() {
    // A new presenter comes back on every get call, and each provider is asked once per call.
    return MembersInjectors.injectMembers(
            membersInjector,
            new TransferPresenterImpl<V>(
                    contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends TransferContract.TransferView>
  Factory<TransferPresenterImpl<V>> create(
          MembersInjector<TransferPresenterImpl<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> repositoryProvider,
          Provider<PluginProvider> pluginProvider) {
    return new TransferPresenterFactory<V>(
            membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
