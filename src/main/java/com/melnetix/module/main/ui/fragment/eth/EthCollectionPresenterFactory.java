/*
 * Builds an EthCollectionPresenter for injection. get takes a Context, a WalletApi and a
 * PluginProvider from their providers and constructs the presenter with them. The members injector
 * then fills any injected members before the presenter is returned. create is a static shortcut to
 * the constructor.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EthCollectionPresenterFactory<V extends EthCollectionContract2.View2> implements Factory<EthCollectionPresenter<V>> {
  private final MembersInjector<EthCollectionPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public EthCollectionPresenterFactory(MembersInjector<EthCollectionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public EthCollectionPresenter<V> get() {
    // Each get queries every provider and builds a new presenter. Members are injected only after
    // construction, so injected fields are not yet set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new EthCollectionPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  public static <V extends EthCollectionContract2.View2> Factory<EthCollectionPresenter<V>> create(MembersInjector<EthCollectionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
      return new EthCollectionPresenterFactory<>(membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
