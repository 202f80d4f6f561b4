/*
 * Dagger factory that builds a ModifyWalletPasswordPresenter from context, API and plugin
 * providers, then passes it through the members injector. Each get() call creates a new presenter
 * from fresh provider values, and the static create method builds the factory from the same four
 * arguments.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyWalletPasswordPresenterFactory<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> implements Factory<ModifyWalletPasswordPresenter<V>> {
  /**
   * Runs after construction to inject members the presenter declares beyond its constructor.
   */
  private final MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> walletProvider;
  private final Provider<PluginProvider> pluginProvider;

  public ModifyWalletPasswordPresenterFactory(MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginProvider)
  {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletProvider = walletProvider;
    this.pluginProvider = pluginProvider;

}
  @Override
  public ModifyWalletPasswordPresenter<V> get()
  {
      // Order matters: the constructor receives the three provided values, then membersInjector
      // completes the same instance, which is returned.
      return MembersInjectors.injectMembers(membersInjector, new ModifyWalletPasswordPresenter<V>(contextProvider.get(), walletProvider.get(), pluginProvider.get()));
  }

  /**
   * Generic so one factory serves any view type extending ModifyWalletPasswordView.
   */
  public static <V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> Factory<ModifyWalletPasswordPresenter<V>> create(MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginProvider)
  {
      return new ModifyWalletPasswordPresenterFactory<V>(membersInjector, contextProvider, walletProvider, pluginProvider);
  }


}
