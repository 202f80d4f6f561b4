/*
 * Builds CustomPointPresenter instances for Dagger. get takes a Context, a WalletApi and a
 * PluginProvider from their providers and constructs a new presenter on each call. It then runs
 * the members injector on that presenter before returning it.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SetPointPresenterImpl_Factory<V extends SetPointContract.SetPointView>
    implements Factory<CustomPointPresenter<V>> {
  /**
   * Runs field injection on each new presenter after its constructor.
   */
  private final MembersInjector<CustomPointPresenter<V>> setPointPresenterImplMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<WalletApi> nodeConfigProvider;

  private final Provider<PluginProvider> pluginProvider;

  public SetPointPresenterImpl_Factory(
      MembersInjector<CustomPointPresenter<V>> setPointPresenterImplMembersInjector,
      Provider<Context> mContextProvider,
      Provider<WalletApi> nodeConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    this.setPointPresenterImplMembersInjector = setPointPresenterImplMembersInjector;
    this.mContextProvider = mContextProvider;
    this.nodeConfigProvider = nodeConfigProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public CustomPointPresenter<V> get() {
    // The three providers are read on every call, so each presenter gets their current values.
    return MembersInjectors.injectMembers(
        setPointPresenterImplMembersInjector,
        new CustomPointPresenter<V>(
            mContextProvider.get(), nodeConfigProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point that wraps the four dependencies; V only fixes the view type of the
   * presenters it makes.
   */
  public static <V extends SetPointContract.SetPointView> Factory<CustomPointPresenter<V>> create(
      MembersInjector<CustomPointPresenter<V>> setPointPresenterImplMembersInjector,
      Provider<Context> mContextProvider,
      Provider<WalletApi> nodeConfigProvider,
      Provider<PluginProvider> pluginProvider) {
    return new SetPointPresenterImpl_Factory<V>(
        setPointPresenterImplMembersInjector, mContextProvider, nodeConfigProvider, pluginProvider);
  }
}
