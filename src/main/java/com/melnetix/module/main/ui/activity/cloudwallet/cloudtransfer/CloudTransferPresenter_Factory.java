/*
 * Dagger factory that builds a WithdrawPresenter for a view type V bounded by
 * CloudTransferContract.View2. Each get() constructs a new WithdrawPresenter from a Context, a
 * WalletApi and a PluginProvider taken from its providers. It then runs the members injector on
 * the presenter and returns it. create is the static way to obtain the factory.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CloudTransferPresenter_Factory<V extends CloudTransferContract.View2>
    implements Factory<WithdrawPresenter<V>> {
  private final MembersInjector<WithdrawPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  /**
   * Supplies the PluginProvider passed as the presenter's third constructor argument.
   */
  private final Provider<PluginProvider> configProvider;

  public CloudTransferPresenter_Factory(
      MembersInjector<WithdrawPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WithdrawPresenter<V> get() {
    // The constructor runs before field injection, so WithdrawPresenter's constructor cannot rely
    // on any injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WithdrawPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
  }

  public static <V extends CloudTransferContract.View2> Factory<WithdrawPresenter<V>> create(
      MembersInjector<WithdrawPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> configProvider) {
    return new CloudTransferPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, configProvider);
  }
}
