/*
 * Builds a new TrxTransferPresenter on each get call. It takes a Context, a WalletApi and a
 * PluginProvider from their providers, passes them to the presenter's constructor, and then runs
 * the held members injector on the instance before returning it. The static create method is a
 * typed shortcut for the constructor that lets callers fix the view type V.
 */
package com.melnetix.module.trx.ui.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TrxTransferPresenter_Factory<V extends TrxTransferContract.View2> implements Factory<TrxTransferPresenter<V>> {
  private final MembersInjector<TrxTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public TrxTransferPresenter_Factory(
      MembersInjector<TrxTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public TrxTransferPresenter<V> get() {
    // Constructor injection runs first and field injection second, so the presenter's constructor
    // cannot rely on anything the members injector sets.
    return MembersInjectors.injectMembers(membersInjector, new TrxTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends TrxTransferContract.View2> Factory<TrxTransferPresenter<V>> create(
      MembersInjector<TrxTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new TrxTransferPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
