/*
 * Dagger factory for NasPresenter that, on every get, constructs a new instance from the Context,
 * WalletApi and PluginProvider values and then applies the members injector to it before returning
 * it.
 */
package com.melnetix.module.main.ui.fragment.nas;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NasPresenter_Factory<V extends NasContract.View> implements Factory<NasPresenter<V>> {
  private final MembersInjector<NasPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> httpProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public NasPresenter_Factory(MembersInjector<NasPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> httpProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.httpProvider = httpProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public NasPresenter<V> get() {
    // The providers are asked again on every call, so each presenter gets whatever instances they
    // return at that moment; create only wraps the arguments in a new factory.
    return MembersInjectors.injectMembers(membersInjector, new NasPresenter<V>(contextProvider.get(), httpProvider.get(), pluginsProvider.get()));
  }

  public static <V extends NasContract.View> Factory<NasPresenter<V>> create(MembersInjector<NasPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> httpProvider,
      Provider<PluginProvider> pluginsProvider) {    return new NasPresenter_Factory<V>(membersInjector, contextProvider, httpProvider, pluginsProvider);
  }
}
