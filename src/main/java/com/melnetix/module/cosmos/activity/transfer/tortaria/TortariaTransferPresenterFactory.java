/*
 * Dagger factory that builds a new TortariaTransferPresenter on every get() from the context,
 * wallet API and plugin providers. It then runs the members injector on the new presenter before
 * returning it.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TortariaTransferPresenterFactory<V extends TortariaTransferContract.View2> implements Factory<TortariaTransferPresenter<V>> {
  /**
   * Runs after the constructor, once for each presenter created.
   */
  private final MembersInjector<TortariaTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> configProvider;

  public TortariaTransferPresenterFactory(
      MembersInjector<TortariaTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> modelProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TortariaTransferPresenter<V> get() {
    // Providers are read in constructor-parameter order. MembersInjectors.injectMembers returns
    // the presenter it received, after its injected fields are set.
    return MembersInjectors.injectMembers(membersInjector, new TortariaTransferPresenter<V>(contextProvider.get(), modelProvider.get(), configProvider.get()));
  }

  /**
   * A static shortcut to the constructor that takes V from the call site.
   */
  public static <V extends TortariaTransferContract.View2> Factory<TortariaTransferPresenter<V>> create(
      MembersInjector<TortariaTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> modelProvider,
      Provider<PluginProvider> configProvider) {
    return new TortariaTransferPresenterFactory<V>(membersInjector, contextProvider, modelProvider, configProvider);
  }
}
