/*
 * Dagger factory that builds a new ManageNeoWalletPresenterImpl on every get(). It takes a
 * Context, a WalletApi and a PluginProvider from its providers, passes them to the constructor,
 * and runs the members injector over the new object before returning it. create is the static
 * entry point that wires the four dependencies. The type parameter V only carries the view type
 * through and changes nothing here.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ManageNeoWalletPresenterImpl_Factory<V extends ManageNeoWalletContract.ManageNeoWalletView> implements Factory<ManageNeoWalletPresenterImpl<V>> {
  private final MembersInjector<ManageNeoWalletPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ManageNeoWalletPresenterImpl_Factory(MembersInjector<ManageNeoWalletPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ManageNeoWalletPresenterImpl<V> get() {
    // The constructor receives its arguments first, and field injection runs afterwards. The same
    // instance is returned, so the caller gets a presenter with both steps applied.
    return MembersInjectors.injectMembers(membersInjector, new ManageNeoWalletPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends ManageNeoWalletContract.ManageNeoWalletView> Factory<ManageNeoWalletPresenterImpl<V>> create(MembersInjector<ManageNeoWalletPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    return new ManageNeoWalletPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
