/*
 * Builds a new CreateDranoVoWalletPresenter on every get() from the context, WalletApi and
 * PluginProvider providers, then runs the members injector over it before returning it.
 */
package com.melnetix.module.dranovo.activity.wallet.createwallet;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract.CreateWalletViewContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateDranoVoWalletPresenterFactory<V extends CreateWalletViewContract> implements Factory<CreateDranoVoWalletPresenter<V>> {
  private final MembersInjector<CreateDranoVoWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that is passed as the presenter's second constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public CreateDranoVoWalletPresenterFactory(
      MembersInjector<CreateDranoVoWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public CreateDranoVoWalletPresenter<V> get() {
    // Each call takes fresh values from the three providers and constructs a new presenter. Member
    // injection runs only after construction.
    return MembersInjectors.injectMembers(membersInjector, new CreateDranoVoWalletPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  /**
   * A static entry point equivalent to the constructor, which keeps the type parameter V.
   */
  public static <V extends CreateWalletViewContract> Factory<CreateDranoVoWalletPresenter<V>> create(
      MembersInjector<CreateDranoVoWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    return new CreateDranoVoWalletPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
