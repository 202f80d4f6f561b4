/*
 * Builds CreateFlowWalletPresenter instances for Dagger. Each get call takes a new Context,
 * WalletApi and PluginProvider from the providers, constructs the presenter, runs the members
 * injector on it and returns it. create only calls the constructor. The type parameter V passes
 * through unchanged, so one factory instance produces presenters for a single view type.
 */
package com.melnetix.module.flow.activity.wallet.createwallet;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateFlowWalletPresenter_Factory<V extends CreateWalletContract.View2> implements Factory<CreateFlowWalletPresenter<V>> {
  private final MembersInjector<CreateFlowWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public CreateFlowWalletPresenter_Factory(
      MembersInjector<CreateFlowWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public CreateFlowWalletPresenter<V> get() {
    // Construction comes before member injection, so the presenter's constructor cannot rely on
    // any injected member field.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateFlowWalletPresenter<V>(
            contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
  }

  public static <V extends CreateWalletContract.View2> Factory<CreateFlowWalletPresenter<V>> create(
      MembersInjector<CreateFlowWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new CreateFlowWalletPresenter_Factory<V>(
        membersInjector, contextProvider, apiProvider, pluginsProvider);
  }
}
