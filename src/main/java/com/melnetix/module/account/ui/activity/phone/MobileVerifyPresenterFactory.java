/*
 * Builds MobileVerifyPresenter instances on demand. Each get() asks the three providers for a
 * context, a WalletApi and a PluginProvider, and constructs a new presenter from them. It then
 * runs the members injector over that presenter before returning it.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

public final class MobileVerifyPresenterFactory<V extends MobileVerifyContract.View2> implements Factory<MobileVerifyPresenter<V>> {
  /**
   * Applied after construction, so any field injection on the presenter works on a fully built
   * object.
   */
  private final MembersInjector<MobileVerifyPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public MobileVerifyPresenterFactory(
      MembersInjector<MobileVerifyPresenter<V>> membersInjector, Provider<Context> contextProvider, 
      Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public MobileVerifyPresenter<V> get() {
    // Nothing is cached here; whether repeated calls share dependencies depends on the providers
    // passed in.
    return MembersInjectors.injectMembers(membersInjector, new MobileVerifyPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static counterpart of the constructor that lets the caller fix V through type inference.
   */
  public static <V extends MobileVerifyContract.View2> Factory<MobileVerifyPresenter<V>> create(MembersInjector<MobileVerifyPresenter<V>> membersInjector, 
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, 
      Provider<PluginProvider> pluginsProvider) {  
    return new MobileVerifyPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
