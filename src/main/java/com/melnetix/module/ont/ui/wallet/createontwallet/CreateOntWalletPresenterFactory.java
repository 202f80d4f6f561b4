/*
 * Creates CreateOntWalletPresenter objects for Dagger. Each get call asks the three providers for
 * a Context, a WalletApi and a PluginProvider and passes them to the presenter constructor. It
 * then hands the new presenter to the members injector, so field and method injection runs after
 * construction. The static create method only wraps the same four arguments in a new factory and
 * leaves the type parameter V open for the view type the caller binds.
 */
package com.melnetix.module.ont.ui.wallet.createontwallet;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateOntWalletPresenterFactory<V extends CreateOntWalletContract.CreateOntWalletView> implements Factory<CreateOntWalletPresenter<V>> {
  private final MembersInjector<CreateOntWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CreateOntWalletPresenterFactory(
      MembersInjector<CreateOntWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletProvider = walletProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CreateOntWalletPresenter<V> get() {
    // Constructor injection has to finish before the members injector runs, because injectMembers
    // fills an object that already exists and returns that same instance to the caller.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateOntWalletPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
  }

  public static <V extends CreateOntWalletContract.CreateOntWalletView> Factory<CreateOntWalletPresenter<V>> create(
      MembersInjector<CreateOntWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new CreateOntWalletPresenterFactory<V>(membersInjector, contextProvider, walletProvider, pluginsProvider);
  }
}
