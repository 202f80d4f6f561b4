/*
 * Creates QuareNiaTransferPresenter instances for Dagger from three providers. Each get call
 * builds a new presenter from fresh provider values, then runs member injection on it.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class QuareNiaTransferPresenterFactory <V extends QuareNiaTransferContract.TransferView>
        implements Factory<QuareNiaTransferPresenter<V>> {
  /**
   * Fills any injected fields or methods on the presenter after its constructor runs.
   */
  private final MembersInjector<QuareNiaTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi constructor argument.
   */
  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public QuareNiaTransferPresenterFactory(
      MembersInjector<QuareNiaTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> modelProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public QuareNiaTransferPresenter<V> get() {
    // Providers are read in constructor order: context, WalletApi, then PluginProvider. Nothing is
    // cached, so every call returns a separate presenter.
    return MembersInjectors.injectMembers(
            membersInjector, new QuareNiaTransferPresenter<>(
            contextProvider.get(), modelProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor, with V inferred at the call site.
   */
  public static <V extends QuareNiaTransferContract.TransferView> Factory<QuareNiaTransferPresenter<V>> create(
      MembersInjector<QuareNiaTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> modelProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new QuareNiaTransferPresenterFactory<>(membersInjector, contextProvider, modelProvider, pluginsProvider);
  }
}
