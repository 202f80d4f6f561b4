/*
 * Dagger factory that builds a CloudReceiveAddressPresenter for any view type V. Each get() pulls
 * a Context, a WalletApi and a PluginProvider from its providers and passes them to the @Inject
 * constructor. It then runs the members injector on the new object before returning it.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CloudReceiveAddressPresenter_Factory<V extends CloudReceiveAddressContract.CloudReceiveAddressView>
    implements Factory<CloudReceiveAddressPresenter<V>> {
  private final MembersInjector<CloudReceiveAddressPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CloudReceiveAddressPresenter_Factory(
      MembersInjector<CloudReceiveAddressPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CloudReceiveAddressPresenter<V> get() {
    // MembersInjectors.injectMembers applies the injector to the instance and returns that same
    // instance, so field injection happens after the constructor and before the caller receives
    // the presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CloudReceiveAddressPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point. V is chosen by the caller, so one factory class serves every view type
   * that extends CloudReceiveAddressView.
   */
  public static <V extends CloudReceiveAddressContract.CloudReceiveAddressView>
      Factory<CloudReceiveAddressPresenter<V>> create(
          MembersInjector<CloudReceiveAddressPresenter<V>> membersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> dataManagerProvider,
          Provider<PluginProvider> pluginsProvider) {
    return new CloudReceiveAddressPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
