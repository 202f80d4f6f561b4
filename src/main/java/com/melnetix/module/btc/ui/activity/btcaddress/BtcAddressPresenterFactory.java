/*
 * Creates BtcAddressPresenterImpl instances for injection. get() reads a context, a WalletApi and
 * a PluginProvider from the held providers, constructs the presenter with them, and runs the
 * members injector over it before returning it. Dependencies are resolved on each call, so every
 * get() yields a new presenter.
 */
package com.melnetix.module.btc.ui.activity.btcaddress;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BtcAddressPresenterFactory<V extends BtcAddressContract.View2> implements Factory<BtcAddressPresenterImpl<V>> {
  private final MembersInjector<BtcAddressPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public BtcAddressPresenterFactory(MembersInjector<BtcAddressPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public BtcAddressPresenterImpl<V> get() {
    // Constructor injection happens first, then field injection runs on the built object, which is
    // what this returns.
    return MembersInjectors.injectMembers(membersInjector, new BtcAddressPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Static factory mirroring the constructor, with V inferred from the caller's types.
   */
  public static <V extends BtcAddressContract.View2> Factory<BtcAddressPresenterImpl<V>> create(MembersInjector<BtcAddressPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) { 
    return new BtcAddressPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
