/*
 * Builds AssetDetailPresenter instances for Dagger. Each get() call takes one value from each of
 * the three providers, constructs a new presenter with them and then runs the members injector on
 * it. Constructor arguments are therefore set before field injection happens. create() is a static
 * entry point that wraps the four arguments in a new factory.
 */
package com.melnetix.module.flow.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssetDetailPresenterFactory<V extends AssetDetailContract.View2> implements Factory<AssetDetailPresenter<V>> {
  /**
   * Applied to every freshly constructed presenter to fill its injectable members.
   */
  private final MembersInjector<AssetDetailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public AssetDetailPresenterFactory(MembersInjector<AssetDetailPresenter<V>> membersInjector,
                                     Provider<Context> contextProvider,
                                     Provider<WalletApi> serviceProvider,
                                     Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  /**
   * Returns a new presenter on each call; whether the context, API and plugin objects are shared
   * depends on how their providers are bound.
   */
  @Override
  public AssetDetailPresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new AssetDetailPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static generic method, so callers get the type argument inferred instead of naming it.
   */
  public static <V extends AssetDetailContract.View2> Factory<AssetDetailPresenter<V>> create(
    MembersInjector<AssetDetailPresenter<V>> membersInjector,
    Provider<Context> contextProvider,
    Provider<WalletApi> serviceProvider,
    Provider<PluginProvider> pluginsProvider) {
    return new AssetDetailPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
