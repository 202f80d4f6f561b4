package com.melnetix.module.main.ui.activity.simplewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SimpleWalletPresenter_Factory<V extends SimpleWalletContract.View2>
    implements Factory<SimpleWalletPresenter<V>> {
  private final MembersInjector<SimpleWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public SimpleWalletPresenter_Factory(
      MembersInjector<SimpleWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public SimpleWalletPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SimpleWalletPresenter<V>(
            contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  public static <V extends SimpleWalletContract.View2> Factory<SimpleWalletPresenter<V>> create(
      MembersInjector<SimpleWalletPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new SimpleWalletPresenter_Factory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
