/*
 * Builds a presenter on each get call: it pulls a Context, WalletApi and PluginProvider from their
 * providers, passes them to the presenter's constructor, and runs the members injector on the new
 * instance before returning it. create wraps the four dependencies in a new factory; the type
 * parameter V only narrows the view type and is erased at runtime.
 */
package com.melnetix.module.main.ui.activity.modify;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CosmosModifyWalletPasswordPresenterFactory<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> implements Factory<CosmosModifyWalletPasswordPresenter<V>> {
  /**
   * Applied to each new presenter after construction, for any field or method injection it
   * declares.
   */
  private final MembersInjector<CosmosModifyWalletPasswordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public CosmosModifyWalletPasswordPresenterFactory(MembersInjector<CosmosModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public CosmosModifyWalletPasswordPresenter<V> get() {
    // Each call constructs a new presenter; the factory itself keeps no instance.
    return MembersInjectors.injectMembers(membersInjector, new CosmosModifyWalletPasswordPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginProvider.get()));
  }

  public static <V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> Factory<CosmosModifyWalletPasswordPresenter<V>> create(MembersInjector<CosmosModifyWalletPasswordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginProvider) {
    return new CosmosModifyWalletPasswordPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginProvider);
  }
}
