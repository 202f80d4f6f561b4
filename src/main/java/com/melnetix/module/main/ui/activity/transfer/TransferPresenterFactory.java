/*
 * Dagger factory that builds a new TransferPresenter on each request. It resolves the three
 * constructor dependencies from their providers, then applies member injection to the new
 * instance.
 */
package com.melnetix.module.main.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TransferPresenterFactory<V extends TransferContract.TransferView> implements Factory<TransferPresenter<V>> {
  private final MembersInjector<TransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TransferPresenterFactory(
      MembersInjector<TransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public TransferPresenter<V> get() {
    // The providers are read on every call, so each presenter gets whatever they return at that
    // moment. Member injection runs after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TransferPresenter<V>(
            contextProvider.get(),
            serviceProvider.get(),
            pluginsProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and three providers in a new factory, with
   * the view type left generic.
   */
  public static <V extends TransferContract.TransferView> Factory<TransferPresenter<V>> create(
      MembersInjector<TransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new TransferPresenterFactory<V>(
        membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
