/*
 * Builds UpdateEmailPresenter instances for Dagger. Each get() takes a context, a WalletApi and a
 * PluginProvider from its providers and constructs a new presenter. It then runs the presenter
 * through the members injector before returning it.
 */
package com.melnetix.module.account.ui.activity.email;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateEmailPresenter_Factory<V extends UpdateEmailContract.View2> implements Factory<UpdateEmailPresenter<V>> {
  /**
   * Applied after construction to fill any injected members of the presenter, so the constructor
   * arguments alone do not complete it.
   */
  private final MembersInjector<UpdateEmailPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public UpdateEmailPresenter_Factory(MembersInjector<UpdateEmailPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public UpdateEmailPresenter<V> get() {
    // Every call builds a fresh presenter and this factory keeps none of them. The members
    // injector runs after the constructor, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new UpdateEmailPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; the caller's context fixes the view type V.
   */
  public static <V extends UpdateEmailContract.View2> Factory<UpdateEmailPresenter<V>> create(
      MembersInjector<UpdateEmailPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
    return new UpdateEmailPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
