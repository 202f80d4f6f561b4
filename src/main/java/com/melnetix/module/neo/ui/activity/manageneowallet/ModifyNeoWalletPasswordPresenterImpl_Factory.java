/*
 * Dagger factory that creates a new ModifyNeoWalletPasswordPresenterImpl on every get(). It takes
 * a Context, a WalletApi and a PluginProvider from its providers, hands them to the constructor,
 * and then runs the members injector over the new presenter before returning it. The static create
 * method is how the graph builds the factory. V only passes the view type through.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyNeoWalletPasswordPresenterImpl_Factory<V extends ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView> implements Factory<ModifyNeoWalletPasswordPresenterImpl<V>> {
  private final MembersInjector<ModifyNeoWalletPasswordPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ModifyNeoWalletPasswordPresenterImpl_Factory(MembersInjector<ModifyNeoWalletPasswordPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ModifyNeoWalletPasswordPresenterImpl<V> get() {
    // Construction comes before field injection, and injectMembers returns the same object, so the
    // caller receives the injected presenter.
    return MembersInjectors.injectMembers(membersInjector, new ModifyNeoWalletPasswordPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView> Factory<ModifyNeoWalletPasswordPresenterImpl<V>> create(MembersInjector<ModifyNeoWalletPasswordPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    return new ModifyNeoWalletPasswordPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
