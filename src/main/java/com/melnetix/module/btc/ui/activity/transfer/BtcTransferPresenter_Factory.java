/*
 * Dagger factory that builds a BtcTransferPresenter from the context, API and plugin providers,
 * then runs the members injector over it before returning it.
 */
package com.melnetix.module.btc.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BtcTransferPresenter_Factory<V extends BtcTransferContract.View2> implements Factory<BtcTransferPresenter<V>> {
  /**
   * Applied after construction, so any injected members are set on the new instance.
   */
  private final MembersInjector<BtcTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> configProvider;

  public BtcTransferPresenter_Factory(MembersInjector<BtcTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BtcTransferPresenter<V> get() {
    // Nothing is cached: each get call constructs a new presenter and calls each provider again.
    return MembersInjectors.injectMembers(membersInjector, new BtcTransferPresenter<V>(contextProvider.get(), apiProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point. It is generic in the view type, so the same factory serves any View2
   * subtype.
   */
  public static <V extends BtcTransferContract.View2> Factory<BtcTransferPresenter<V>> create(MembersInjector<BtcTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    return new BtcTransferPresenter_Factory<V>(membersInjector, contextProvider, apiProvider, configProvider);
  }
}
