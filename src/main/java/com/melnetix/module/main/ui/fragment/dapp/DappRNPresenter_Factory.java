/*
 * Creates DappRNPresenter instances for Dagger. Each get() pulls a context, a WalletApi and a
 * PluginProvider from their providers, builds a new presenter, and runs the stored members
 * injector on it before returning it. Because a new object is built on every call, sharing one
 * presenter between fragments depends on the scope placed around this factory.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DappRNPresenter_Factory<V extends DappRNContract.View2> implements Factory<DappRNPresenter<V>> {
  private final MembersInjector<DappRNPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> httpApiProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public DappRNPresenter_Factory(MembersInjector<DappRNPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> httpApiProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.httpApiProvider = httpApiProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public DappRNPresenter<V> get() {
    // Construction happens before member injection, so the presenter's constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(membersInjector, new DappRNPresenter<V>(contextProvider.get(), httpApiProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends DappRNContract.View2> Factory<DappRNPresenter<V>> create(MembersInjector<DappRNPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> httpApiProvider, Provider<PluginProvider> pluginConfigProvider) {
    return new DappRNPresenter_Factory<V>(membersInjector, contextProvider, httpApiProvider, pluginConfigProvider);
  }
}
