/*
 * Builds PositionAssetPresenter instances for Dagger. Each get() takes a Context, a WalletApi and
 * a PluginProvider from their providers, passes them to the presenter's constructor, and then runs
 * the members injector on the new object, so field injection always follows construction. The type
 * parameter only carries the presenter's view type through and is erased at runtime.
 */
package com.melnetix.module.position.ui.activity.position;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PositionPresenterFactory<V extends PositionContract.PositionView> implements Factory<PositionAssetPresenter<V>> {
  private final MembersInjector<PositionAssetPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public PositionPresenterFactory(MembersInjector<PositionAssetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public PositionAssetPresenter<V> get() {
    // MembersInjectors.injectMembers returns the instance it was given after injecting it, so
    // get() returns the newly constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new PositionAssetPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends PositionContract.PositionView> Factory<PositionAssetPresenter<V>> create(MembersInjector<PositionAssetPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginConfigProvider) {
      return new PositionPresenterFactory<>(membersInjector, contextProvider, serviceProvider, pluginConfigProvider);
  }
}
