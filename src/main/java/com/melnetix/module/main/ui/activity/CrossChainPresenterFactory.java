/*
 * Supplies CrossChainPresenter instances through Dagger's Factory interface. Every get() builds a
 * new presenter from the three stored providers and then runs the members injector on it. The
 * static create method only forwards to the constructor, and V just carries the view type through.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CrossChainPresenterFactory<V extends CrossChainContract.CrossChainView> implements Factory<CrossChainPresenter<V>> {
  private final MembersInjector<CrossChainPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletModelProvider;

  private final Provider<PluginProvider> pluginManagerProvider;

  public CrossChainPresenterFactory(MembersInjector<CrossChainPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> walletModelProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletModelProvider = walletModelProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public CrossChainPresenter<V> get() {
    // Providers are queried in argument order: context, then WalletApi, then PluginProvider.
    // Member injection runs on the finished object, so any injected fields are set only after the
    // constructor has returned.
    return MembersInjectors.injectMembers(membersInjector,
        new CrossChainPresenter<V>(
            contextProvider.get(), walletModelProvider.get(), pluginManagerProvider.get()));
  }

  public static <V extends CrossChainContract.CrossChainView> Factory<CrossChainPresenter<V>> create(
      MembersInjector<CrossChainPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletModelProvider,
      Provider<PluginProvider> pluginManagerProvider) {
    return new CrossChainPresenterFactory<V>(
        membersInjector, contextProvider, walletModelProvider, pluginManagerProvider);
  }
}
