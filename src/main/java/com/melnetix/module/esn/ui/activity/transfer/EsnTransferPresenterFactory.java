/*
 * Builds EsnTransferPresenter instances for Dagger. get draws a Context, a WalletApi and a
 * PluginProvider from the stored providers and calls the constructor with them. It then runs the
 * members injector on the new object before returning it, so each get call yields a separate
 * presenter. create is a static shortcut to the constructor that infers the view type.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EsnTransferPresenterFactory<V extends EsnTransferContract.View2> implements Factory<EsnTransferPresenter<V>> {
  private final MembersInjector<EsnTransferPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> dataManagerProvider;
  private final Provider<PluginProvider> pluginsProvider;

  public EsnTransferPresenterFactory(
      MembersInjector<EsnTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public EsnTransferPresenter<V> get() {
    // Field injection runs only after construction, so the constructor cannot rely on any injected
    // field; the same instance is returned after injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EsnTransferPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends EsnTransferContract.View2> Factory<EsnTransferPresenter<V>> create(
      MembersInjector<EsnTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new EsnTransferPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
