/*
 * Dagger factory that builds a new transfer presenter on each get. It pulls Context, WalletApi and
 * PluginProvider from their providers, calls the presenter's constructor, and runs the members
 * injector on the new instance before returning it. The type parameter V only carries the view
 * type through.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RskTransferPresenterFactory<V extends RskTransferContract.View2> implements Factory<RskTransferPresenter<V>> {
  private final MembersInjector<RskTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public RskTransferPresenterFactory(MembersInjector<RskTransferPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public RskTransferPresenter<V> get() {
    // Constructor arguments come first and member injection runs second, so fields set by the
    // members injector are not yet filled inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new RskTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  public static <V extends RskTransferContract.View2> Factory<RskTransferPresenter<V>> create(
      MembersInjector<RskTransferPresenter<V>> membersInjector, Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
    // Static entry point that wraps the four arguments in a new factory; nothing is resolved until
    // get is called.
    return new RskTransferPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
