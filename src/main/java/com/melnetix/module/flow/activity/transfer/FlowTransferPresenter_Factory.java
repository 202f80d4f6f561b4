/*
 * Dagger factory that builds a FlowTransferPresenter on demand. It keeps a provider for each
 * constructor argument, plus a members injector. get asks each provider for a value and constructs
 * a new presenter with them. It then lets the members injector fill any injectable members of the
 * new object before returning it. create is the static entry point that wires the four pieces
 * together.
 */
package com.melnetix.module.flow.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class FlowTransferPresenter_Factory<V extends FlowTransferContract.TransferView> implements Factory<FlowTransferPresenter<V>> {
  private final MembersInjector<FlowTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> managerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public FlowTransferPresenter_Factory(MembersInjector<FlowTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> managerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public FlowTransferPresenter<V> get() {
    // Each get returns a new presenter instance. Java evaluates the arguments left to right, so
    // the providers are asked in order: context, WalletApi, then PluginProvider.
    return MembersInjectors.injectMembers(membersInjector, new FlowTransferPresenter<V>(contextProvider.get(), managerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends FlowTransferContract.TransferView> Factory<FlowTransferPresenter<V>> create(
      MembersInjector<FlowTransferPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider, Provider<PluginProvider> pluginsProvider) {
    return new FlowTransferPresenter_Factory<V>(membersInjector, contextProvider, managerProvider, pluginsProvider);
  }
}
