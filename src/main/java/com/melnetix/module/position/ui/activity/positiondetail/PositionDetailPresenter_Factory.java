/*
 * Builds PositionDetailPresenter instances for dependency injection. On each get call it pulls a
 * context, a WalletApi and a PluginProvider from their providers, constructs the presenter and
 * then runs the members injector over it.
 */
package com.melnetix.module.position.ui.activity.positiondetail;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PositionDetailPresenter_Factory<V extends PositionDetailContract.View2>
    implements Factory<PositionDetailPresenter<V>> {
  private final MembersInjector<PositionDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataProvider;

  private final Provider<PluginProvider> pluginProvider;

  public PositionDetailPresenter_Factory(
      MembersInjector<PositionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public PositionDetailPresenter<V> get() {
    // Constructor arguments are resolved first, then any field injection is applied to the new
    // object. The presenter returned is the one the injector handled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PositionDetailPresenter<V>(
            contextProvider.get(), dataProvider.get(), pluginProvider.get()));
  }

  /**
   * create stays generic in V, so one factory type serves any view type the caller binds.
   */
  public static <V extends PositionDetailContract.View2> Factory<PositionDetailPresenter<V>> create(
      MembersInjector<PositionDetailPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataProvider,
      Provider<PluginProvider> pluginProvider) {
    return new PositionDetailPresenter_Factory<V>(
        membersInjector, contextProvider, dataProvider, pluginProvider);
  }
}
