/*
 * Builds SwftDetailPresenter instances for injection. Each get call takes a context, an API and a
 * plugin provider from their providers, constructs a presenter, and runs the members injector on
 * it before returning it. create is a static shortcut for the constructor. V only passes through
 * the types and plays no part at runtime.
 */
package com.melnetix.module.main.ui.activity.swftdetail;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SwftDetailPresenter_Factory<V extends SwftDetailContract.View2> implements Factory<SwftDetailPresenter<V>> {
  /**
   * Applied to each new presenter after construction, filling any fields that are injected into
   * it.
   */
  private final MembersInjector<SwftDetailPresenter<V>> swftDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> configProvider;

  public SwftDetailPresenter_Factory(
      MembersInjector<SwftDetailPresenter<V>> swftDetailPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<WalletApi> apiProvider, 
      Provider<PluginProvider> configProvider) {
    this.swftDetailPresenterMembersInjector = swftDetailPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SwftDetailPresenter<V> get() {
    // Construction comes first and member injection second, so injected fields are set only after
    // the constructor has run. Every call builds a new presenter, with new values taken from each
    // provider.
    return MembersInjectors.injectMembers(swftDetailPresenterMembersInjector, new SwftDetailPresenter<V>(contextProvider.get(), apiProvider.get(), configProvider.get()));
  }

  public static <V extends SwftDetailContract.View2> Factory<SwftDetailPresenter<V>> create(
      MembersInjector<SwftDetailPresenter<V>> swftDetailPresenterMembersInjector, 
      Provider<Context> contextProvider, 
      Provider<WalletApi> apiProvider, 
      Provider<PluginProvider> configProvider) {
    return new SwftDetailPresenter_Factory<V>(swftDetailPresenterMembersInjector, contextProvider, apiProvider, configProvider);
  }
}
