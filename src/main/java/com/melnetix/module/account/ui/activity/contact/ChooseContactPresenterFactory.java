/*
 * Dagger factory that creates a new ChooseContactPresenter on each get call. It takes a context, a
 * WalletApi and a PluginProvider from its providers and constructs the presenter with them. It
 * then runs the members injector on the new instance before returning it.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChooseContactPresenterFactory<V extends ChooseContactContract.ChooseContactView> implements Factory<ChooseContactPresenter<V>> {
  /**
   * Runs field injection on each presenter right after it is constructed.
   */
  private final MembersInjector<ChooseContactPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public ChooseContactPresenterFactory(MembersInjector<ChooseContactPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public ChooseContactPresenter<V> get() {
    // The constructor runs before member injection, so injected fields are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(membersInjector, new ChooseContactPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments; no provider is queried until get is
   * called.
   */
  public static <V extends ChooseContactContract.ChooseContactView> Factory<ChooseContactPresenter<V>> create(
      MembersInjector<ChooseContactPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new ChooseContactPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
