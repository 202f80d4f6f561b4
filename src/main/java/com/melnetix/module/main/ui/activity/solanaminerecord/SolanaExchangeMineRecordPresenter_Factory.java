/*
 * Builds presenter instances for injection. get takes a context, a WalletApi and a PluginProvider
 * from its three providers, constructs the presenter with them and then passes it to the members
 * injector, so any field injection happens after construction. Each get call builds a new
 * presenter, and create is a static shorthand for the constructor.
 */
package com.melnetix.module.main.ui.activity.solanaminerecord;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SolanaExchangeMineRecordPresenter_Factory<V extends SolanaExchangeMineRecordContract.View2> implements Factory<SolanaExchangeMineRecordPresenter<V>> {
  private final MembersInjector<SolanaExchangeMineRecordPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataProvider;

  private final Provider<PluginProvider> configProvider;

  public SolanaExchangeMineRecordPresenter_Factory(
      MembersInjector<SolanaExchangeMineRecordPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataProvider,
      Provider<PluginProvider> configProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SolanaExchangeMineRecordPresenter<V> get() {
    // The injector receives the fully constructed presenter and returns it, so fields that the
    // injector sets are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new SolanaExchangeMineRecordPresenter<V>(contextProvider.get(), dataProvider.get(), configProvider.get()));
  }

  public static <V extends SolanaExchangeMineRecordContract.View2> Factory<SolanaExchangeMineRecordPresenter<V>> create(
      MembersInjector<SolanaExchangeMineRecordPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataProvider,
      Provider<PluginProvider> configProvider) {
    return new SolanaExchangeMineRecordPresenter_Factory<V>(membersInjector, contextProvider, dataProvider, configProvider);
  }
}
