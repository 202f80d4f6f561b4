/*
 * Builds SwftPresenter instances for Dagger. Each get call constructs a new presenter from the
 * current Context, WalletApi and PluginProvider values, then passes it to the members injector for
 * field injection before returning it. create is a static shortcut for the constructor with the
 * same type parameter.
 */
package com.melnetix.module.main.ui.fragment.swft;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SwftPresenter_Factory<V extends SwftContract.View2>
    implements Factory<SwftPresenter<V>> {

  private final MembersInjector<SwftPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProvider;

  public SwftPresenter_Factory(
      MembersInjector<SwftPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public SwftPresenter<V> get() {
    // The constructor arguments are taken first. MembersInjectors.injectMembers then runs the
    // injector on the new presenter and returns that same instance, so callers receive it only
    // after field injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SwftPresenter<V>(
            contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
  }

  /**
   * The type parameter V is only a compile-time bound tying the factory to one view type; it does
   * not change what get builds.
   */
  public static <V extends SwftContract.View2> Factory<SwftPresenter<V>> create(
      MembersInjector<SwftPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<PluginProvider> pluginProvider) {
    return new SwftPresenter_Factory<V>(
        membersInjector, contextProvider, walletApiProvider, pluginProvider);
  }
}
