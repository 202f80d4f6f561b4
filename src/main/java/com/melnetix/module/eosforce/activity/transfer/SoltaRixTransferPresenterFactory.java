/*
 * Dagger factory that builds a new transfer presenter on each get call. It pulls the context,
 * wallet API and plugin config from their providers and passes them to the injected constructor.
 * It then runs the members injector on the new instance before returning it. The static create
 * keeps the view type parameter V, so callers receive a typed Factory.
 */
package com.melnetix.module.eosforce.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoltaRixTransferPresenterFactory<V extends SoltaRixTransferContract.View>
    implements Factory<SoltaRixTransferPresenter<V>> {
  /**
   * Applied after construction, so fields it injects are not yet set while the presenter's
   * constructor runs.
   */
  private final MembersInjector<SoltaRixTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public SoltaRixTransferPresenterFactory(
      MembersInjector<SoltaRixTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SoltaRixTransferPresenter<V> get() {
    // Each get resolves all three providers again and builds a separate presenter; any sharing
    // comes only from the providers' own scopes.
    return MembersInjectors.injectMembers(membersInjector,
        new SoltaRixTransferPresenter<V>(
            contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  public static <V extends SoltaRixTransferContract.View> Factory<SoltaRixTransferPresenter<V>> create(
      MembersInjector<SoltaRixTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> configProvider) {
    return new SoltaRixTransferPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
