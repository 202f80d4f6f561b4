/*
 * Builds a DappSearchPresenter for dependency injection. Each get() call pulls a new Context,
 * WalletApi and PluginProvider from the stored providers and passes them to the presenter's
 * constructor. It then runs the members injector on that instance before returning it. Nothing is
 * cached, so every call yields a separate presenter. The static create method only wraps the
 * constructor, giving callers a Factory typed for whatever view type V they need.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContextPresenterFactory<V extends DappContract.DappView> implements Factory<DappSearchPresenter<V>> {
  private final MembersInjector<DappSearchPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ContextPresenterFactory(
      MembersInjector<DappSearchPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public DappSearchPresenter<V> get() {
    // The constructor arguments are resolved in the order Context, WalletApi, PluginProvider, and
    // field injection runs only once the object exists.
    return MembersInjectors.injectMembers(membersInjector, new DappSearchPresenter<>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  public static <V extends DappContract.DappView> Factory<DappSearchPresenter<V>> create(
      MembersInjector<DappSearchPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
    return new ContextPresenterFactory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
