/*
 * Dagger factory for TokenListPresenter. Each get() builds a new presenter from the context,
 * wallet API and plugin provider values its providers return, then runs the members injector on it
 * and returns the injected instance. The static create method bundles the injector and the three
 * providers into a factory, and the type parameter V only carries the view type through.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TokenListPresenterFactory<V extends TokenListContract.View> implements Factory<TokenListPresenter<V>> {
  private final MembersInjector<TokenListPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public TokenListPresenterFactory(
      MembersInjector<TokenListPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public TokenListPresenter<V> get() {
    // Nothing is cached, so two calls give two presenters. Fields set by the injector are only
    // available after the constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TokenListPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends TokenListContract.View> Factory<TokenListPresenter<V>> create(
      MembersInjector<TokenListPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProviderProvider) {
    return new TokenListPresenterFactory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
