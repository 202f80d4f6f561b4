/*
 * Dagger factory producing a new RamPresenter on every get call, built from three providers and
 * then passed through member injection.
 */
package com.melnetix.module.telos.activity.resources;

import android.content.Context;

import javax.inject.Provider;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RamPresenterFactory<V extends RamContract.View2> implements Factory<RamPresenter<V>> {
  /**
   * Runs on each newly built presenter to set any injected fields after the constructor.
   */
  private final MembersInjector<RamPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> configProvider;

  public RamPresenterFactory(MembersInjector<RamPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RamPresenter<V> get() {
    // No instance is cached here; the providers are asked again on each call, so each RamPresenter
    // gets whatever they return at that moment.
    return MembersInjectors.injectMembers(membersInjector, new RamPresenter<V>(contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
  }

  /**
   * Static creator that just wraps the four arguments in a new factory.
   */
  public static <V extends RamContract.View2> Factory<RamPresenter<V>> create(MembersInjector<RamPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
    return new RamPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, configProvider);
  }
}
