/*
 * Creates NasModifyWalletPasswordPresenter instances on demand. get() draws a context, wallet API
 * and plugin provider from its providers, passes them to the injectable constructor, and then
 * applies the members injector to the new object. The static create method builds a factory from
 * the same four arguments, and callers pick the view type through the type parameter.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NasModifyWalletPasswordPresenter_Factory<V extends NasModifyWalletPasswordContract.NasModifyWalletView> implements Factory<NasModifyWalletPasswordPresenter<V>> {
  /**
   * Applied after construction to fill the presenter's injected fields.
   */
  private final MembersInjector<NasModifyWalletPasswordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi handed to the constructor's second parameter.
   */
  private final Provider<WalletApi> dataSourceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public NasModifyWalletPasswordPresenter_Factory(MembersInjector<NasModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public NasModifyWalletPasswordPresenter<V> get() {
    // Each call builds a new presenter: the three providers are queried in constructor order, then
    // member injection runs on the result.
    return MembersInjectors.injectMembers(membersInjector, new NasModifyWalletPasswordPresenter<V>(contextProvider.get(), dataSourceProvider.get(), pluginProvider.get()));
  }

  public static <V extends NasModifyWalletPasswordContract.NasModifyWalletView>  Factory<NasModifyWalletPasswordPresenter<V>> create(MembersInjector<NasModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataSourceProvider, Provider<PluginProvider> pluginProvider) {
      return new NasModifyWalletPasswordPresenter_Factory<V>(membersInjector, contextProvider, dataSourceProvider, pluginProvider);
  }
}
