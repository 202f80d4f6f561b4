/*
 * Creates AccountLogHistoryPresenterImpl instances for injection. get() constructs one from the
 * context, API and plugin providers and then runs the members injector on it. create builds a
 * factory from the same four arguments. It follows the same pattern as the KYC presenter factory,
 * differing only in the presenter type.
 */
package com.melnetix.module.account.ui.activity.kyc.loghistory;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import app.remote.api.WalletApi;

import javax.inject.Provider;

public final class AccountLogHistoryPresenter_Factory<V extends AccountLogHistoryContract.AccountLogHistoryView> implements Factory<AccountLogHistoryPresenterImpl<V>> {
  /**
   * Run on each new presenter before get() returns it.
   */
  private final MembersInjector<AccountLogHistoryPresenterImpl<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> modelProvider;

  private final Provider<PluginProvider> pluginConfigProvider;

  public AccountLogHistoryPresenter_Factory(MembersInjector<AccountLogHistoryPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> pluginConfigProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.pluginConfigProvider = pluginConfigProvider;
  }

  @Override
  public AccountLogHistoryPresenterImpl<V> get() {
    // The providers are read on every call, so each get() returns a newly constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new AccountLogHistoryPresenterImpl<V>(contextProvider.get(), modelProvider.get(), pluginConfigProvider.get()));
  }

  public static <V extends AccountLogHistoryContract.AccountLogHistoryView> Factory<AccountLogHistoryPresenterImpl<V>> create(MembersInjector<AccountLogHistoryPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> pluginConfigProvider) {
    return new AccountLogHistoryPresenter_Factory<V>(membersInjector, contextProvider, modelProvider, pluginConfigProvider);
  }
}
