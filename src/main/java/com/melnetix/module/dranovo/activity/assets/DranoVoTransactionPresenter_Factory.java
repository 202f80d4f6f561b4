/*
 * Builds DranoVoTransactionPresenter instances for Dagger. The factory keeps a members injector
 * and three providers. Each get call asks the Context, WalletApi and PluginProvider providers for
 * a value, constructs a new presenter from them, runs the members injector on it and returns it.
 * create is a static shortcut for the constructor that keeps the view type parameter T.
 */
package com.melnetix.module.dranovo.activity.assets;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DranoVoTransactionPresenter_Factory<T extends DranoVoTransactionContract.View2>
    implements Factory<DranoVoTransactionPresenter<T>> {
  /**
   * Runs on every presenter right after construction, so any field injection the presenter needs
   * is done before get returns it.
   */
  private final MembersInjector<DranoVoTransactionPresenter<T>>
      dranoVoTransactionPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> iWalletServiceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public DranoVoTransactionPresenter_Factory(
      MembersInjector<DranoVoTransactionPresenter<T>>
          dranoVoTransactionPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> iWalletServiceProvider,
      Provider<PluginProvider> pluginProvider) {
    this.dranoVoTransactionPresenterMembersInjector =
        dranoVoTransactionPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.iWalletServiceProvider = iWalletServiceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public DranoVoTransactionPresenter<T> get() {
    // MembersInjectors.injectMembers hands back the presenter it was given, now injected; because
    // new is called each time, every get yields a distinct instance.
    return MembersInjectors.injectMembers(
            dranoVoTransactionPresenterMembersInjector,
        new DranoVoTransactionPresenter<T>(
            contextProvider.get(), iWalletServiceProvider.get(), pluginProvider.get()));
  }

  public static <T extends DranoVoTransactionContract.View2>
      Factory<DranoVoTransactionPresenter<T>> create(
          MembersInjector<DranoVoTransactionPresenter<T>>
              dranoVoTransactionPresenterMembersInjector,
          Provider<Context> contextProvider,
          Provider<WalletApi> iWalletServiceProvider,
          Provider<PluginProvider> pluginProvider) {
    return new DranoVoTransactionPresenter_Factory<T>(
        dranoVoTransactionPresenterMembersInjector,
        contextProvider,
        iWalletServiceProvider,
        pluginProvider);
  }
}
