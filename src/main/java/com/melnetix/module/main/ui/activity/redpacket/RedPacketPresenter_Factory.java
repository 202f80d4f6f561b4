/*
 * Builds a RedPacketPresenter by pulling a context, a wallet API and a plugin provider from their
 * providers, then passes the new instance through the members injector. Each get() call constructs
 * a new presenter, so any sharing across injections depends on scoping above this factory. The
 * static create method is the entry point that wires the four providers together, and V lets the
 * same factory serve any View2 subtype.
 */
package com.melnetix.module.main.ui.activity.redpacket;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;

import javax.inject.Provider;

public final class RedPacketPresenter_Factory<V extends RedPacketContract.View2>
    implements Factory<RedPacketPresenter<V>> {
  private final MembersInjector<RedPacketPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> configProvider;

  public RedPacketPresenter_Factory(MembersInjector<RedPacketPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> modelProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RedPacketPresenter<V> get() {
    // The constructor runs first and members injection second, so fields injected by the members
    // injector are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RedPacketPresenter<V>(
            contextProvider.get(), modelProvider.get(), configProvider.get()));
  }

  public static <V extends RedPacketContract.View2> Factory<RedPacketPresenter<V>> create(
      MembersInjector<RedPacketPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> modelProvider,
      Provider<PluginProvider> configProvider) {
    return new RedPacketPresenter_Factory<V>(
        membersInjector, contextProvider, modelProvider, configProvider);
  }
}
