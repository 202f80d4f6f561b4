/*
 * Builds a new CreateWalletPresenter on every get() call. It pulls a context, a WalletApi and a
 * PluginProvider from their providers and passes them to the constructor. The members injector
 * then fills any injected members of the new presenter. The factory holds no presenter of its own
 * between calls.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

/**
 * Dagger factory for {@link CreateWalletPresenter}.
 */
public final class CreateWalletPresenterFactory<V extends CreateWalletContract.CreateWalletView> implements Factory<CreateWalletPresenter<V>> {
  /**
   * Applied after construction, so the presenter's injected members are set only once the
   * constructor has finished.
   */
  private final MembersInjector<CreateWalletPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> dataManagerProvider;
  private final Provider<PluginProvider> pluginConfigProvider;

  public CreateWalletPresenterFactory(MembersInjector<CreateWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public CreateWalletPresenter<V> get() {  
    // The providers are read in constructor order: context, then API, then plugin config.
    return MembersInjectors.injectMembers(membersInjector, new CreateWalletPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
  }

  /**
   * Only stores the providers. No presenter is built until get().
   */
  public static <V extends CreateWalletContract.CreateWalletView> Factory<CreateWalletPresenter<V>> create(MembersInjector<CreateWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {  
    return new CreateWalletPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
  }
}
