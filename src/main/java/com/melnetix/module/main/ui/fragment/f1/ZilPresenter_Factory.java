/*
 * A Dagger factory that builds a ZilPresenter from the context, WalletApi and PluginProvider
 * providers, then runs the presenter's members injector on the new instance before returning it.
 * Every get() creates a new presenter, so any sharing comes from the component's scoping, not from
 * this class. create is a static wrapper that passes its four arguments to the constructor.
 */
package com.melnetix.module.main.ui.fragment.f1;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ZilPresenter_Factory<V extends ZilContract.View> implements Factory<ZilPresenter<V>> {
  /**
   * Applied to each new presenter after construction through MembersInjectors.injectMembers, which
   * returns the instance it was given.
   */
  private final MembersInjector<ZilPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public ZilPresenter_Factory(MembersInjector<ZilPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public ZilPresenter<V> get() {
    // Each provider's get() is called once per presenter, in the order of the constructor's
    // parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ZilPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends ZilContract.View> Factory<ZilPresenter<V>> create(
      MembersInjector<ZilPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    return new ZilPresenter_Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
