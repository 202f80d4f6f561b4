/*
 * Dagger factory that builds an EnuTransferPresenter from providers of Context, WalletApi and
 * PluginProvider, then runs the members injector on the new instance. Each get() pulls values from
 * all three providers and constructs a new presenter, so any sharing or scoping comes from
 * whatever wraps this factory.
 */
package com.melnetix.module.enu.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnuTransferPresenter_Factory<V extends TransferContract.TransferView> implements Factory<EnuTransferPresenter<V>> {
  private final MembersInjector<EnuTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi constructor argument despite its name.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> configProvider;

  public EnuTransferPresenter_Factory(MembersInjector<EnuTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EnuTransferPresenter<V> get() {
    // The constructor runs first and field injection runs after; MembersInjectors.injectMembers
    // hands back the same instance it was given.
    return MembersInjectors.injectMembers(membersInjector, new EnuTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
  }

  public static <V extends TransferContract.TransferView> Factory<EnuTransferPresenter<V>> create(MembersInjector<EnuTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    return new EnuTransferPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, configProvider);
  }
}
