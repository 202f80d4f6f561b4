/*
 * Dagger factory that yields ManageWalletPresenter instances bound to a View2 type. get() asks
 * each of the three providers for a value and constructs the presenter with context, WalletApi and
 * PluginProvider in that order. It then hands the result through the members injector before
 * returning it. create wraps the constructor.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ManageWalletPresenterFactory<V extends ManageWalletContract.View2> implements Factory<ManageWalletPresenter<V>> {
  /**
   * Applied to each presenter after its constructor returns, through
   * MembersInjectors.injectMembers.
   */
  private final MembersInjector<ManageWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ManageWalletPresenterFactory(MembersInjector<ManageWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ManageWalletPresenter<V> get() {  
    // No caching: two get() calls return two presenters, each built from what the providers supply
    // at that moment.
    return MembersInjectors.injectMembers(membersInjector, new ManageWalletPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  public static <V extends ManageWalletContract.View2> Factory<ManageWalletPresenter<V>> create(MembersInjector<ManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {  
    return new ManageWalletPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
