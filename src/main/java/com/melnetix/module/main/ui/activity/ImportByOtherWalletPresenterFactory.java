/*
 * Supplies ImportByOtherWalletPresenter instances through Dagger's Factory interface. Every get()
 * creates a new presenter from the context, WalletApi and PluginProvider providers and then
 * applies the members injector to it. The static create method is equivalent to calling the
 * constructor, and V only carries the view type.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportByOtherWalletPresenterFactory<V extends ImportByOtherWalletContract.ImportByOtherWalletView> implements Factory<ImportByOtherWalletPresenter<V>> {
  private final MembersInjector<ImportByOtherWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletModelProvider;

  private final Provider<PluginProvider> pluginManagerProvider;

  public ImportByOtherWalletPresenterFactory(
      MembersInjector<ImportByOtherWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> walletModelProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletModelProvider = walletModelProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public ImportByOtherWalletPresenter<V> get() {
    // The three providers are called in constructor order each time, so two get() calls give two
    // presenter objects. Member injection runs only after construction has finished.
    return MembersInjectors.injectMembers(membersInjector,
        new ImportByOtherWalletPresenter<V>(
            contextProvider.get(), walletModelProvider.get(), pluginManagerProvider.get()));
  }

  public static <V extends ImportByOtherWalletContract.ImportByOtherWalletView> Factory<ImportByOtherWalletPresenter<V>> create(
      MembersInjector<ImportByOtherWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletModelProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    return new ImportByOtherWalletPresenterFactory<V>(
        membersInjector, contextProvider, walletModelProvider, pluginManagerProvider);
  }
}
