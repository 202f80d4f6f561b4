/*
 * Dagger factory for ModifyWalletPasswordPresenter. get() constructs a new presenter from the
 * Context, WalletApi and PluginProvider providers and runs it through a members injector before
 * returning it.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import android.content.Context;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyWalletPasswordPresenter_Factory<V extends ModifyWalletPasswordContract.ModifyWalletPasswordView>
    implements Factory<ModifyWalletPasswordPresenter<V>> {
  /**
   * Despite its name this holds a MembersInjector, not a Provider; it is applied to each presenter
   * that get() builds.
   */
  private final MembersInjector<ModifyWalletPasswordPresenter<V>> presenterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> dataManagerProvider;
  private final Provider<PluginProvider> configProvider;

  public ModifyWalletPasswordPresenter_Factory(
      MembersInjector<ModifyWalletPasswordPresenter<V>> presenterProvider,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> configProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ModifyWalletPasswordPresenter<V> get() {
    // Each call yields a distinct presenter. The injector runs after the constructor, so injected
    // members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new ModifyWalletPasswordPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
  }

  /**
   * Only stores the four arguments; no presenter exists until get() is called.
   */
  public static <V extends ModifyWalletPasswordContract.ModifyWalletPasswordView> Factory<ModifyWalletPasswordPresenter<V>> create(
      MembersInjector<ModifyWalletPasswordPresenter<V>> presenterProvider,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> configProvider) {
    return new ModifyWalletPasswordPresenter_Factory<V>(
        presenterProvider, contextProvider, dataManagerProvider, configProvider);
  }
}
