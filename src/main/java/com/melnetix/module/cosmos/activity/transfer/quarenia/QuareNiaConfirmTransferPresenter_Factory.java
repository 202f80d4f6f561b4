/*
 * Creates QuareNiaConfirmTransferPresenter instances for the dependency graph. get() takes a
 * Context, WalletApi and PluginProvider from its providers and calls the injected constructor. It
 * then lets the stored MembersInjector fill the new presenter's injectable members, so each get()
 * returns a new presenter.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class QuareNiaConfirmTransferPresenter_Factory<V extends QuareNiaConfirmTransferContract.ConfirmTransferView> implements Factory<QuareNiaConfirmTransferPresenter<V>> {
  private final MembersInjector<QuareNiaConfirmTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> configProvider;

  public QuareNiaConfirmTransferPresenter_Factory(MembersInjector<QuareNiaConfirmTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public QuareNiaConfirmTransferPresenter<V> get() {
    // Construction happens first and member injection second, so members are set on a fully built
    // object.
    return MembersInjectors.injectMembers(membersInjector, new QuareNiaConfirmTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point equal to the constructor, with V inferred at the call site.
   */
  public static <V extends QuareNiaConfirmTransferContract.ConfirmTransferView> Factory<QuareNiaConfirmTransferPresenter<V>> create(MembersInjector<QuareNiaConfirmTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    return new QuareNiaConfirmTransferPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, configProvider);
  }
}
