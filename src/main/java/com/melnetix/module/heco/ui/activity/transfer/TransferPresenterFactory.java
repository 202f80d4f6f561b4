/*
 * Dagger factory for HecoTransferPresenter. Each get() pulls a Context, a WalletApi and a
 * PluginProvider from their providers, builds a new presenter with them, and then runs the members
 * injector on it. The static create method is the way to obtain the factory.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TransferPresenterFactory<V extends TransferContract.TransferView> implements Factory<HecoTransferPresenter<V>> {
  /**
   * Runs after construction to fill any field or method injection on the new presenter.
   */
  private final MembersInjector<HecoTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that becomes the second constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TransferPresenterFactory(
      MembersInjector<HecoTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public HecoTransferPresenter<V> get() {
    // Builds a new presenter on every call. Nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new HecoTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends TransferContract.TransferView> Factory<HecoTransferPresenter<V>> create(
      MembersInjector<HecoTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new TransferPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
