/*
 * Dagger factory that produces a TorrenixTransferPresenter for any view type V. Each get call
 * reads the context, API and plugin provider from their providers, builds a new presenter with
 * them, then runs the members injector on it before returning it. No instance is cached here, so
 * any sharing comes from whatever scope wraps this factory.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TorrenixTransferPresenter_Factory<V extends TransferContract.View>
    implements Factory<TorrenixTransferPresenter<V>> {
  private final MembersInjector<TorrenixTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> configProvider;

  public TorrenixTransferPresenter_Factory(
      MembersInjector<TorrenixTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TorrenixTransferPresenter<V> get() {
    // Constructor injection happens first, then member injection on the finished object;
    // MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TorrenixTransferPresenter<V>(
            contextProvider.get(), apiProvider.get(), configProvider.get()));
  }

  public static <V extends TransferContract.View> Factory<TorrenixTransferPresenter<V>> create(
      MembersInjector<TorrenixTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> configProvider) {
    return new TorrenixTransferPresenter_Factory<V>(
        membersInjector, contextProvider, apiProvider, configProvider);
  }
}
