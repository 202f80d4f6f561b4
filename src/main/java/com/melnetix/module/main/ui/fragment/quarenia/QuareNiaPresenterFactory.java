/*
 * Keeps the members injector and the three providers in final fields, fixed at construction; the
 * constructor and create take them in the same order. The factory can call
 * QuareNiaBalancePresenter's package-private constructor because both classes share a package.
 */
package com.melnetix.module.main.ui.fragment.quarenia;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new QuareNiaBalancePresenter from the three providers and then
 * runs the members injector on it.
 */
public final class QuareNiaPresenterFactory<V extends QuareNiaContract.View2>
    implements Factory<QuareNiaBalancePresenter<V>> {
  private final MembersInjector<QuareNiaBalancePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public QuareNiaPresenterFactory(
      MembersInjector<QuareNiaBalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public QuareNiaBalancePresenter<V> get() {
    // Members injection finishes before the presenter is returned, so callers never see it with
    // its injected members unset.
    return MembersInjectors.injectMembers(
            membersInjector,
            new QuareNiaBalancePresenter<V>(
                    contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory, with V inferred from the members
   * injector's type.
   */
  public static <V extends QuareNiaContract.View2> Factory<QuareNiaBalancePresenter<V>> create(
      MembersInjector<QuareNiaBalancePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new QuareNiaPresenterFactory<V>(
        membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
