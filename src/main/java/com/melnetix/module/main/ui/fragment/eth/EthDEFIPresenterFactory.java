/*
 * Builds an EthDEFIPresenter for injection. get pulls a Context, a WalletApi and a PluginProvider
 * from their providers, constructs the presenter and lets the members injector fill its injected
 * members before returning it. create is a static shortcut to the constructor.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EthDEFIPresenterFactory<V extends EthDEFIContract.View2> implements Factory<EthDEFIPresenter<V>> {
  private final MembersInjector<EthDEFIPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public EthDEFIPresenterFactory(MembersInjector<EthDEFIPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public EthDEFIPresenter<V> get() {
    // Every get queries each provider and builds a new presenter. Member injection follows
    // construction, so injected fields are unset inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new EthDEFIPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  public static <V extends EthDEFIContract.View2> Factory<EthDEFIPresenter<V>> create(MembersInjector<EthDEFIPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
      return new EthDEFIPresenterFactory<>(membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
