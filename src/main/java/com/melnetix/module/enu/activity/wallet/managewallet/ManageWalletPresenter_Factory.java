/*
 * Dagger factory that builds EnuModifyWalletPasswordPresenter objects, not a type matching the
 * class name. get() asks the context, WalletApi and PluginProvider providers for one value each
 * and passes them to the presenter constructor. It then runs member injection on the new object
 * and returns it. create is a static shortcut to the constructor.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Neither EnuModifyWalletPasswordContract nor EnuModifyWalletPasswordPresenter is imported, so
 * both resolve from this package.
 */
public final class ManageWalletPresenter_Factory<V extends EnuModifyWalletPasswordContract.View2>
    implements Factory<EnuModifyWalletPasswordPresenter<V>> {
  /**
   * Fills injected fields on each presenter once its constructor has run.
   */
  private final MembersInjector<EnuModifyWalletPasswordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ManageWalletPresenter_Factory(
      MembersInjector<EnuModifyWalletPasswordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public EnuModifyWalletPasswordPresenter<V> get() {
    // Construction comes first so the members injector receives a complete object, and the
    // injected instance is what get() returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EnuModifyWalletPasswordPresenter<V>(
            contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  /**
   * V is inferred at the call site, and all four arguments are forwarded unchanged to the
   * constructor.
   */
  public static <V extends EnuModifyWalletPasswordContract.View2> Factory<EnuModifyWalletPasswordPresenter<V>> create(
      MembersInjector<EnuModifyWalletPasswordPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    return new ManageWalletPresenter_Factory<V>(
        membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
