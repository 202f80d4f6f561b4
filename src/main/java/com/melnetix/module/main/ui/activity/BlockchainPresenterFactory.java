/*
 * Builds a BlockchainPresenter on each get() call. It pulls a Context, a WalletApi and a
 * PluginProvider from their providers, calls the constructor, then passes the new object through
 * the members injector before returning it. The static create only stores the four arguments, so
 * the providers are read per get() and not when the factory is built.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlockchainPresenterFactory<V extends BlockchainContract.BlockchainView> implements Factory<BlockchainPresenter<V>> {
  /**
   * Applied after the constructor, so field injection works on a fully built presenter.
   */
  private final MembersInjector<BlockchainPresenter<V>> memberInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> serviceProvider;
  private final Provider<PluginProvider> pluginProvider;

  public BlockchainPresenterFactory(MembersInjector<BlockchainPresenter<V>> memberInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.memberInjector = memberInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public BlockchainPresenter<V> get() {
    // Providers are read in constructor argument order: context first, then service, then plugin.
    return MembersInjectors.injectMembers(memberInjector, new BlockchainPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  /**
   * The type parameter lets one factory serve any BlockchainView subtype chosen by the caller.
   */
  public static <V extends BlockchainContract.BlockchainView> Factory<BlockchainPresenter<V>> create(
      MembersInjector<BlockchainPresenter<V>> memberInjector, Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
    return new BlockchainPresenterFactory<>(memberInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
