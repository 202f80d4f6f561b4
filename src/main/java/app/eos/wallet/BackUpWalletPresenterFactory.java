/*
 * Dagger factory for BackUpWalletPresenter. get() constructs a presenter from the current values
 * of the context, WalletApi and PluginProvider providers, then runs the members injector on it
 * before returning it.
 */
package app.eos.wallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BackUpWalletPresenterFactory<V extends BackUpContract.BackUpView> implements Factory<BackUpWalletPresenter<V>> {
  /**
   * Applied in get() after construction, so injected members are filled only once the constructor
   * has run.
   */
  private final MembersInjector<BackUpWalletPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> dataManagerProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public BackUpWalletPresenterFactory(MembersInjector<BackUpWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public BackUpWalletPresenter<V> get() {
    // Each call asks every provider again and creates a new presenter; no instance is kept here.
    return MembersInjectors.injectMembers(membersInjector, new BackUpWalletPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point, equivalent to the constructor with the same four arguments.
   */
  public static <V extends BackUpContract.BackUpView> Factory<BackUpWalletPresenter<V>> create(MembersInjector<BackUpWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
    return new BackUpWalletPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
  }
}
