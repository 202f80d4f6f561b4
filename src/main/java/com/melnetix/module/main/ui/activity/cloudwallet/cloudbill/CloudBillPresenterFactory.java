/*
 * Builds a TransactionRecordPresenter for any view type extending View2. Each get() pulls a
 * Context, WalletApi and PluginProvider from their providers, passes them to the constructor, then
 * runs the members injector on the new object before returning it. Every call therefore creates a
 * new presenter.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudbill;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CloudBillPresenterFactory<V extends TransactionRecordContract.View2> implements Factory<TransactionRecordPresenter<V>> {
  /**
   * Runs only after construction, so any field it fills is still unset while the presenter
   * constructor runs.
   */
  private final MembersInjector<TransactionRecordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public CloudBillPresenterFactory(MembersInjector<TransactionRecordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TransactionRecordPresenter<V> get() {
    // The three providers are queried on every call, so whether the presenter gets shared or fresh
    // dependencies depends on each provider's own scope.
    return MembersInjectors
        .injectMembers(membersInjector, new TransactionRecordPresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  public static <V extends TransactionRecordContract.View2> Factory<TransactionRecordPresenter<V>> create(MembersInjector<TransactionRecordPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
    return new CloudBillPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
