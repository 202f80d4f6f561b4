/*
 * Dagger factory that builds a MinePresenter from the provided Context, WalletApi and
 * PluginProvider, then runs the members injector on the new instance before returning it. Each get
 * call constructs a new presenter, and the static create method only wraps its four arguments.
 */
package com.melnetix.module.main.ui.fragment.mine;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory<V extends MineContract.View> implements Factory<MinePresenter<V>> {
  private final MembersInjector<MinePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> httpProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public MinePresenter_Factory(MembersInjector<MinePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> httpProvider,
      Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.httpProvider = httpProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public MinePresenter<V> get() {
    // The constructor runs first and member injection second, so injected fields are set only
    // after construction; MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new MinePresenter<V>(contextProvider.get(), httpProvider.get(), pluginsProvider.get()));
  }

  public static <V extends MineContract.View> Factory<MinePresenter<V>> create(MembersInjector<MinePresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<WalletApi> httpProvider,
      Provider<PluginProvider> pluginsProvider) {    return new MinePresenter_Factory<V>(membersInjector, contextProvider, httpProvider, pluginsProvider);
  }
}
