/*
 * Creates BnbPresenter instances for injection: each get() pulls a Context, WalletApi and
 * PluginProvider from its providers, passes them to the constructor, then runs membersInjector on
 * the new object. A new presenter is built on every call.
 */
package com.melnetix.module.main.ui.fragment.bnb;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

public final class BnbPresenterFactory<V extends BnbContract.View2> implements Factory<BnbPresenter<V>> {
  private final MembersInjector<BnbPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi constructor argument.
   */
  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginProvider;

  public BnbPresenterFactory(
      MembersInjector<BnbPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public BnbPresenter<V> get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so the caller
    // receives the presenter with its fields already set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BnbPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
  }

  /**
   * Static form of the constructor; the V type argument is inferred at the call site.
   */
  public static <V extends BnbContract.View2> Factory<BnbPresenter<V>> create(
      MembersInjector<BnbPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> dataManagerProvider,
      Provider<PluginProvider> pluginProvider) {
    return new BnbPresenterFactory<V>(
        membersInjector, contextProvider, dataManagerProvider, pluginProvider);
  }
}
