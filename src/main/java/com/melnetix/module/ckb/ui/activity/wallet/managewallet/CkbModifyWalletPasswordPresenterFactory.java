/*
 * Dagger factory that builds a CkbModifyWalletPasswordPresenter for a given view type. Each get()
 * pulls a context, a WalletApi and a PluginProvider from the three providers and passes them to
 * the presenter's constructor. It then runs the members injector over the new object and returns
 * it. create is the static entry point.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CkbModifyWalletPasswordPresenterFactory<V extends WalletPasswordContract.WalletPasswordView> implements Factory<CkbModifyWalletPasswordPresenter<V>> {
  /**
   * Applied after construction, so any fields it injects are set only after the constructor has
   * used the three constructor arguments.
   */
  private final MembersInjector<CkbModifyWalletPasswordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public CkbModifyWalletPasswordPresenterFactory(
      MembersInjector<CkbModifyWalletPasswordPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public CkbModifyWalletPasswordPresenter<V> get() {  
    // Every call yields a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new CkbModifyWalletPasswordPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  public static <V extends WalletPasswordContract.WalletPasswordView> Factory<CkbModifyWalletPasswordPresenter<V>> create(MembersInjector<CkbModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {  
    return new CkbModifyWalletPasswordPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
