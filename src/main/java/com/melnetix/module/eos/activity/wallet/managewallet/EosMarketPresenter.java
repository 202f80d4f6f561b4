/*
 * Builds EosManagePermissionPresenter instances. get takes a Context, WalletApi and PluginProvider
 * from their providers, calls the constructor, then runs the stored members injector on the new
 * object before returning it. create is a static shortcut to the constructor.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosMarketPresenter<V extends EosManagePermissionContract.View2> implements Factory<EosManagePermissionPresenter<V>> {
  private final MembersInjector<EosManagePermissionPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public EosMarketPresenter(MembersInjector<EosManagePermissionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public EosManagePermissionPresenter<V> get() {
    // Each get builds a new presenter; the three providers are read in argument order, and member
    // injection runs only after construction, so injected fields are set on the finished object.
    return MembersInjectors.injectMembers(membersInjector, new EosManagePermissionPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends EosManagePermissionContract.View2> Factory<EosManagePermissionPresenter<V>> create(MembersInjector<EosManagePermissionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    return new EosMarketPresenter<V>(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
