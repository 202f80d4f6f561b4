/*
 * Dagger factory that builds a TerraTransferPresenter for any view type V extending
 * TerraTransferContract.View2. Each get() pulls a Context, a WalletApi and a PluginProvider from
 * the stored providers and passes them to the presenter's constructor. The members injector then
 * fills the new object's injectable members before it is returned. create is a static shortcut to
 * the constructor, and nothing is cached, so every get() yields a fresh presenter.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TerraTransationDetailPresenterFactory<V extends TerraTransferContract.View2> implements Factory<TerraTransferPresenter<V>> {
  private final MembersInjector<TerraTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginProvider;

  public TerraTransationDetailPresenterFactory(
      MembersInjector<TerraTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public TerraTransferPresenter<V> get() {
    // Construction must come first, because the injector works on an existing instance; the
    // providers are asked in constructor-argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TerraTransferPresenter<V>(
            contextProvider.get(), repositoryProvider.get(), pluginProvider.get()));
  }

  public static <V extends TerraTransferContract.View2> Factory<TerraTransferPresenter<V>> create(
      MembersInjector<TerraTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginProvider) {
    return new TerraTransationDetailPresenterFactory<V>(
        membersInjector, contextProvider, repositoryProvider, pluginProvider);
  }
}
