/*
 * Dagger factory that creates a new WalletPresenterImpl on every get(). It reads the context,
 * WalletApi and PluginProvider from their providers, calls the injected constructor, and then
 * passes the instance through the members injector. create is a static shortcut to the constructor
 * taking the same four arguments.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class WalletPresenterImplFactory<V extends WalletContract.WalletView> implements Factory<WalletPresenterImpl<V>> {
  private final MembersInjector<WalletPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi given to the presenter as its second constructor argument.
   */
  private final Provider<WalletApi> hubProvider;

  private final Provider<PluginProvider> pluginProvider;

  public WalletPresenterImplFactory(
      MembersInjector<WalletPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.hubProvider = hubProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public WalletPresenterImpl<V> get() {
    // The providers are read on every call, so each presenter is constructed with what they return
    // at that moment, and members are injected afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WalletPresenterImpl<V>(
            contextProvider.get(), hubProvider.get(), pluginProvider.get()));
  }

  public static <V extends WalletContract.WalletView> Factory<WalletPresenterImpl<V>> create(
      MembersInjector<WalletPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    return new WalletPresenterImplFactory<V>(membersInjector, contextProvider, hubProvider, pluginProvider);
  }
}
