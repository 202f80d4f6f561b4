/*
 * Dagger factory that builds a DeleteWalletPresenter from three providers and then runs the
 * members injector on it. Each get() call pulls values from the providers and creates a new
 * presenter, and create is the static entry point that wraps the same four arguments.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeleteWalletPresenterFactory<V extends ManageWalletContract.ManageWalletView> implements Factory<DeleteWalletPresenter<V>> {
  /**
   * Applied after construction to fill any injected members the presenter declares beyond its
   * constructor.
   */
  private final MembersInjector<DeleteWalletPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> walletProvider;
  private final Provider<PluginProvider> pluginProvider;

  public DeleteWalletPresenterFactory(MembersInjector<DeleteWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginProvider)
  {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletProvider = walletProvider;
    this.pluginProvider = pluginProvider;

}
  @Override
  public DeleteWalletPresenter<V> get()
  {
      // Constructor injection happens first, then member injection through membersInjector, and
      // the same instance is returned.
      return MembersInjectors.injectMembers(membersInjector, new DeleteWalletPresenter<V>(contextProvider.get(), walletProvider.get(), pluginProvider.get()));
  }

  /**
   * The type parameter lets one factory serve any view type that extends ManageWalletView.
   */
  public static <V extends ManageWalletContract.ManageWalletView> Factory<DeleteWalletPresenter<V>> create(MembersInjector<DeleteWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletProvider, Provider<PluginProvider> pluginProvider)
  {
      return new DeleteWalletPresenterFactory<V>(membersInjector, contextProvider, walletProvider, pluginProvider);
  }


}
