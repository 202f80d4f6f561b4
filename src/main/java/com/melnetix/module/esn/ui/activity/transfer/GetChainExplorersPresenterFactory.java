/*
 * Supplies GetChainExplorersPresenter instances to Dagger. get takes a Context, a WalletApi and a
 * PluginProvider from the providers stored at construction and builds a new presenter from them.
 * It then runs the members injector on that presenter before returning it. The static create
 * builds the factory from the same four arguments and infers the view type.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetChainExplorersPresenterFactory<V extends GetChainExplorersContract.View2> implements Factory<GetChainExplorersPresenter<V>> {
  private final MembersInjector<GetChainExplorersPresenter<V>> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<WalletApi> dataManagerProvider;
  private final Provider<PluginProvider> pluginsProvider;


  public GetChainExplorersPresenterFactory(
      MembersInjector<GetChainExplorersPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider
      ) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;


  }

  @Override
  public GetChainExplorersPresenter<V> get() {
    // A new presenter is made on every get call. Whether it is shared depends on how the
    // surrounding component scopes this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetChainExplorersPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()
            ));
  }

  public static <V extends GetChainExplorersContract.View2> Factory<GetChainExplorersPresenter<V>> create(
      MembersInjector<GetChainExplorersPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginsProvider
      ) {
    return new GetChainExplorersPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
