/*
 * Dagger factory that builds ManageWalletPresenter instances. It holds one provider per
 * constructor argument and a members injector. On each get it builds a fresh presenter from the
 * current provider values, then runs member injection on it.
 */
package com.melnetix.module.torrenix.ui.activity.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ManageWalletPresenter_Factory<V extends ManageWalletContract.ManageWalletView> implements Factory<ManageWalletPresenter<V>> {
  private final MembersInjector<ManageWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletServiceProvider;

  private final Provider<PluginProvider> pluginProvider;

  public ManageWalletPresenter_Factory(MembersInjector<ManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletServiceProvider = walletServiceProvider;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public ManageWalletPresenter<V> get() {
    // Constructor injection happens first, inside new. Member injection is applied to the finished
    // object, so injected fields see a fully built presenter.
    return MembersInjectors.injectMembers(membersInjector, new ManageWalletPresenter<V>(contextProvider.get(), walletServiceProvider.get(), pluginProvider.get()));
  }

  /**
   * Static entry point; it only wraps the arguments in a new factory, with no caching.
   */
  public static <V extends ManageWalletContract.ManageWalletView> Factory<ManageWalletPresenter<V>> create(MembersInjector<ManageWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginProvider) {
    return new ManageWalletPresenter_Factory<V>(membersInjector, contextProvider, walletServiceProvider, pluginProvider);
  }
}
