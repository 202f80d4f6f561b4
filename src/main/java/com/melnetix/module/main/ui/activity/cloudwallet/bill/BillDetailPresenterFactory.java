/*
 * Builds BillDetailPresenter instances for Dagger. Each get() pulls a context, a WalletApi and a
 * PluginProvider from the stored providers, constructs the presenter with them and then runs the
 * members injector on it. create is a static shortcut for the constructor.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.bill;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BillDetailPresenterFactory<V extends BillContract.BillView> implements Factory<BillDetailPresenter<V>> {
  private final MembersInjector<BillDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public BillDetailPresenterFactory(
      MembersInjector<BillDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public BillDetailPresenter<V> get() {
    // Constructor injection happens first and member injection second, so any injected fields are
    // set only after the constructor has run; injectMembers returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(membersInjector, new BillDetailPresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends BillContract.BillView> Factory<BillDetailPresenter<V>> create(
      MembersInjector<BillDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> pluginConfigProvider) {
    // The type parameter V is only carried through; nothing in the factory depends on the view
    // type.
    return new BillDetailPresenterFactory<V>(
        membersInjector, contextProvider, repositoryProvider, pluginConfigProvider);
  }
}
