/*
 * Creates PositionDetailPresenter instances for dependency injection: each get() pulls a Context,
 * a WalletApi and a PluginProvider from its providers, calls the constructor, then runs the
 * members injector on the new object and returns it.
 */
package com.melnetix.module.whitelist.ui.activity.positiondetail;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds only providers, so no dependency is resolved until get() runs.
 */
public final class PositionDetailPresenter_Factory<V extends PositionContract.PositionView> implements Factory<PositionDetailPresenter<V>> {
  private final MembersInjector<PositionDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> managerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public PositionDetailPresenter_Factory(
      MembersInjector<PositionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public PositionDetailPresenter<V> get() {
    // Construction comes before member injection, so injection works on a fully built presenter;
    // each call builds a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new PositionDetailPresenter<V>(contextProvider.get(), managerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static creator taking the same four arguments as the constructor.
   */
  public static <V extends PositionContract.PositionView> Factory<PositionDetailPresenter<V>> create(
      MembersInjector<PositionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> managerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new PositionDetailPresenter_Factory<>(membersInjector, contextProvider, managerProvider, pluginsProvider);
  }
}
