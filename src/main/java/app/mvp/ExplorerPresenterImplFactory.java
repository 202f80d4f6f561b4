/*
 * Dagger factory that creates a new ExplorerPresenterImpl on every get(). It reads the context,
 * WalletApi and PluginProvider from their providers, calls the injected constructor with them, and
 * then applies member injection to the new instance. create is a static shortcut to the
 * constructor with the same four arguments.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ExplorerPresenterImplFactory<V extends ExplorerContract.ExplorerView> implements Factory<ExplorerPresenterImpl<V>> {
  private final MembersInjector<ExplorerPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that the presenter receives as its second constructor argument.
   */
  private final Provider<WalletApi> hubProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ExplorerPresenterImplFactory(
      MembersInjector<ExplorerPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.hubProvider = hubProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ExplorerPresenterImpl<V> get() {
    // The constructor runs first and members are injected afterwards, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExplorerPresenterImpl<V>(
            contextProvider.get(), hubProvider.get(), pluginProvider.get()));
  }

  public static <V extends ExplorerContract.ExplorerView> Factory<ExplorerPresenterImpl<V>> create(
      MembersInjector<ExplorerPresenterImpl<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    return new ExplorerPresenterImplFactory<V>(membersInjector, contextProvider, hubProvider, pluginProvider);
  }
}
