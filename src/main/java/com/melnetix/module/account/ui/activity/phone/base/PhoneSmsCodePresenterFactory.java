/*
 * Builds a new PhoneSmsCodePresenter on each get from the context, API and plugin providers, then
 * runs the members injector on it before returning it.
 */
package com.melnetix.module.account.ui.activity.phone.base;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneSmsCodePresenterFactory<V extends MobileContract.View2> implements Factory<PhoneSmsCodePresenter<V>> {
  /**
   * Applied to each new presenter after construction, so any field injection happens on that
   * object.
   */
  private final MembersInjector<PhoneSmsCodePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> apiProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public PhoneSmsCodePresenterFactory(
      MembersInjector<PhoneSmsCodePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public PhoneSmsCodePresenter<V> get() {
    // A new presenter is created on each call; the factory itself keeps no instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PhoneSmsCodePresenter<V>(
            contextProvider.get(), apiProvider.get(), pluginsProvider.get()));
  }

  /**
   * Generic static factory, so the view type V is inferred where it is called.
   */
  public static <V extends MobileContract.View2> Factory<PhoneSmsCodePresenter<V>> create(
      MembersInjector<PhoneSmsCodePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> apiProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new PhoneSmsCodePresenterFactory<V>(
        membersInjector, contextProvider, apiProvider, pluginsProvider);
  }
}
