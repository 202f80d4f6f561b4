/*
 * Dagger factory that builds a TransferPresenter for the view type V. Each get() call constructs a
 * new presenter from the current values of the context, API and plugin providers, then runs the
 * members injector on it. Constructor injection therefore always comes before member injection,
 * and no instance is cached between calls.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransferPresenter_Factory<V extends TransferContract.View2>
    implements Factory<TransferPresenter<V>> {
  private final MembersInjector<TransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TransferPresenter_Factory(
      MembersInjector<TransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public TransferPresenter<V> get() {
    // The presenter is fully constructed first, including its WalletPresenter constructor, and
    // only then handed to the members injector.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TransferPresenter<V>(
            contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
  }

  /**
   * Builds the factory without resolving any provider; values are fetched only when get() runs.
   */
  public static <V extends TransferContract.View2> Factory<TransferPresenter<V>> create(
      MembersInjector<TransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new TransferPresenter_Factory<V>(
        membersInjector, contextProvider, apiProvider, pluginsProvider);
  }
}
