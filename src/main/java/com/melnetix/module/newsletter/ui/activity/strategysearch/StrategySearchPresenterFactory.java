/*
 * Builds a StrategySearchPresenter for the dependency graph. get() takes a Context, WalletApi and
 * PluginProvider from their providers, constructs a new presenter with them and passes it through
 * the members injector before returning it, so each get() call constructs a separate presenter.
 * The static create wraps the constructor with the same four arguments.
 */
package com.melnetix.module.newsletter.ui.activity.strategysearch;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StrategySearchPresenterFactory<V extends StrategySearchContract.View2> implements Factory<StrategySearchPresenter<V>> {
  private final MembersInjector<StrategySearchPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> configProvider;

  public StrategySearchPresenterFactory(MembersInjector<StrategySearchPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public StrategySearchPresenter<V> get() {
    // Constructor arguments are supplied first; membersInjector then sets any remaining injectable
    // members on the finished object, which is returned.
    return MembersInjectors.injectMembers(membersInjector, new StrategySearchPresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
  }

  public static <V extends StrategySearchContract.View2> Factory<StrategySearchPresenter<V>> create(MembersInjector<StrategySearchPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
    return new StrategySearchPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
  }
}
