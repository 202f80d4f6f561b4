/*
 * Creates AccountPresenter3 instances for injection: get pulls a Context, WalletApi and
 * PluginProvider from its providers, constructs the presenter and applies the stored members
 * injector before returning it, while create simply calls the constructor.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TokenSearchContract<V extends AccountContract.AccountPermissionView> implements Factory<AccountPresenter3<V>> {
  private final MembersInjector<AccountPresenter3<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PluginProvider> pluginProviderProvider;

  public TokenSearchContract(MembersInjector<AccountPresenter3<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletApiProvider = walletApiProvider;
    this.pluginProviderProvider = pluginProviderProvider;
  }

  @Override
  public AccountPresenter3<V> get() {
    // Providers are read in parameter order on every call, and member injection runs on the
    // constructed presenter, which injectMembers then returns.
    return MembersInjectors.injectMembers(membersInjector, new AccountPresenter3<V>(contextProvider.get(), walletApiProvider.get(), pluginProviderProvider.get()));
  }

  public static <V extends AccountContract.AccountPermissionView> Factory<AccountPresenter3<V>> create(MembersInjector<AccountPresenter3<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProviderProvider) {
    return new TokenSearchContract<V>(membersInjector, contextProvider, walletApiProvider, pluginProviderProvider);
  }
}
