/*
 * Dagger factory producing a new IdentityStatusPresenter on every get() call. It reads the
 * context, WalletApi and PluginProvider from their providers at that moment, passes them to the
 * injected constructor, and then runs the members injector on the instance. The static create
 * method only wraps the constructor.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class IdentityStatusPresenterFactory<V extends BaseView> implements Factory<IdentityStatusPresenter<V>> {
  private final MembersInjector<IdentityStatusPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi passed to the presenter, which names that parameter hub.
   */
  private final Provider<WalletApi> hubProvider;

  private final Provider<PluginProvider> pluginProvider;

  public IdentityStatusPresenterFactory(
      MembersInjector<IdentityStatusPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.hubProvider = hubProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public IdentityStatusPresenter<V> get() {
    // Each call builds a distinct instance, so two get() calls never share identity or wallet
    // state.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IdentityStatusPresenter<V>(
            contextProvider.get(), hubProvider.get(), pluginProvider.get()));
  }

  public static <V extends BaseView> Factory<IdentityStatusPresenter<V>> create(
      MembersInjector<IdentityStatusPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> hubProvider,
      Provider<PluginProvider> pluginProvider) {
    return new IdentityStatusPresenterFactory<V>(membersInjector, contextProvider, hubProvider, pluginProvider);
  }
}
