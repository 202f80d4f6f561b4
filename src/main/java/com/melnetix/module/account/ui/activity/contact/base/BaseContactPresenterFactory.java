/*
 * Dagger factory that creates a new BaseContactPresenter on each get call. It takes a context, a
 * WalletApi and a PluginProvider from its providers and constructs the presenter with them. It
 * then runs the members injector on the new instance before returning it.
 */
package com.melnetix.module.account.ui.activity.contact.base;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseContactPresenterFactory<V extends BaseView> implements Factory<BaseContactPresenter<V>> {
  /**
   * Runs field injection on each presenter right after it is constructed.
   */
  private final MembersInjector<BaseContactPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> serviceProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public BaseContactPresenterFactory(MembersInjector<BaseContactPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public BaseContactPresenter<V> get() {
    // The constructor runs before member injection, so injected fields are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(membersInjector, new BaseContactPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments; no provider is queried until get is
   * called.
   */
  public static <V extends BaseView> Factory<BaseContactPresenter<V>> create(
      MembersInjector<BaseContactPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> serviceProvider,
      Provider<PluginProvider> pluginsProvider) {
    return new BaseContactPresenterFactory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
  }
}
