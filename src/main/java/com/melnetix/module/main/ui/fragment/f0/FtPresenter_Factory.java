/*
 * A Dagger factory that builds an FtPresenter from the context, WalletApi and PluginProvider
 * providers, then runs the presenter's members injector on the new instance before returning it.
 * Each get() creates a fresh presenter, so sharing one instance is left to the component's
 * scoping. create is a static wrapper around the constructor that takes the same four arguments.
 */
package com.melnetix.module.main.ui.fragment.f0;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class FtPresenter_Factory<V extends FtContract.View> implements Factory<FtPresenter<V>> {
  /**
   * Run on each new presenter after construction through MembersInjectors.injectMembers, which
   * returns the instance it was given.
   */
  private final MembersInjector<FtPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public FtPresenter_Factory(MembersInjector<FtPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public FtPresenter<V> get() {
    // Each provider's get() is called once per presenter, in constructor-argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FtPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends FtContract.View> Factory<FtPresenter<V>> create(
      MembersInjector<FtPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    return new FtPresenter_Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
