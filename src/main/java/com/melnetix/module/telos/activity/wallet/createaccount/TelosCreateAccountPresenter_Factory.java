/*
 * Builds a new TelosCreateAccountPresenter on each get() from the context, the wallet API and the
 * plugin provider. It then runs the members injector on the presenter before returning it, so any
 * injected fields are set before callers use it.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TelosCreateAccountPresenter_Factory<V extends CreateAccountContract.View2> implements Factory<TelosCreateAccountPresenter<V>> {
  private final MembersInjector<TelosCreateAccountPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> paramsConfigProvider;

  public TelosCreateAccountPresenter_Factory(MembersInjector<TelosCreateAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> paramsConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.paramsConfigProvider = paramsConfigProvider;
  }

  @Override
  public TelosCreateAccountPresenter<V> get() {
    // The constructor arguments are fetched from their providers at every get(), so each presenter
    // receives whatever instances those providers return at that moment.
    return MembersInjectors.injectMembers(membersInjector, new TelosCreateAccountPresenter<V>(contextProvider.get(), repositoryProvider.get(), paramsConfigProvider.get()));
  }

  /**
   * This static entry point only forwards its arguments to the constructor; the caller chooses the
   * type parameter V.
   */
  public static <V extends CreateAccountContract.View2> Factory<TelosCreateAccountPresenter<V>> create(
      MembersInjector<TelosCreateAccountPresenter<V>> membersInjector,
      Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider,
      Provider<PluginProvider> paramsConfigProvider) {
    return new TelosCreateAccountPresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, paramsConfigProvider);
  }
}
