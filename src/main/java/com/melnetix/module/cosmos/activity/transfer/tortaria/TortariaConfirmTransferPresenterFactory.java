/*
 * Dagger factory that creates a new TortariaConfirmTransferPresenter on each get(). It pulls the
 * context, wallet API and plugin provider from their providers, calls the constructor, then runs
 * the members injector on the new instance before returning it. create() is a static shortcut to
 * the constructor.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TortariaConfirmTransferPresenterFactory<V extends TortariaConfirmTransferContract.View2> implements Factory<TortariaConfirmTransferPresenter<V>> {
  /**
   * Runs on each newly constructed presenter to fill any injected fields.
   */
  private final MembersInjector<TortariaConfirmTransferPresenter<V>> delegateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> configProvider;

  public TortariaConfirmTransferPresenterFactory(
      MembersInjector<TortariaConfirmTransferPresenter<V>> delegateProvider,
      Provider<Context> contextProvider, Provider<WalletApi> modelProvider,
      Provider<PluginProvider> configProvider) {
    this.delegateProvider = delegateProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TortariaConfirmTransferPresenter<V> get() {
    // Constructor injection comes first and members injection second, so injected fields are not
    // yet set while the constructor runs. MembersInjectors.injectMembers returns the same instance
    // it was given.
    return MembersInjectors.injectMembers(delegateProvider, new TortariaConfirmTransferPresenter<V>(contextProvider.get(), modelProvider.get(), configProvider.get()));
  }

  public static <V extends TortariaConfirmTransferContract.View2> Factory<TortariaConfirmTransferPresenter<V>> create(
      MembersInjector<TortariaConfirmTransferPresenter<V>> delegateProvider,
      Provider<Context> contextProvider, Provider<WalletApi> modelProvider,
      Provider<PluginProvider> configProvider) {
    return new TortariaConfirmTransferPresenterFactory<V>(delegateProvider, contextProvider, modelProvider, configProvider);
  }
}
