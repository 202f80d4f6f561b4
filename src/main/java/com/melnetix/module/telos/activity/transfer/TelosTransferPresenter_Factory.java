/*
 * Dagger factory that builds the transfer presenter for any view type V. Each get() call reads one
 * value from each of the three providers and constructs a new presenter with them. It then passes
 * the presenter through the members injector, so field or method injection declared on the
 * presenter or its superclasses runs after the constructor.
 */
package com.melnetix.module.telos.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TelosTransferPresenter_Factory<V extends TelosTransferContract.View2> implements Factory<TelosTransferPresenter<V>> {
  private final MembersInjector<TelosTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> managerProvider;

  private final Provider<PluginProvider> configProvider;

  public TelosTransferPresenter_Factory(
      MembersInjector<TelosTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TelosTransferPresenter<V> get() {
    // MembersInjectors.injectMembers returns the instance it was given, so the caller receives the
    // same presenter, now fully injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TelosTransferPresenter<V>(
            contextProvider.get(), managerProvider.get(), configProvider.get()));
  }

  public static <V extends TelosTransferContract.View2> Factory<TelosTransferPresenter<V>> create(
      MembersInjector<TelosTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> configProvider) {
    // create only stores the providers without calling them; no presenter exists until get() is
    // called.
    return new TelosTransferPresenter_Factory<V>(
        membersInjector, contextProvider, managerProvider, configProvider);
  }
}
