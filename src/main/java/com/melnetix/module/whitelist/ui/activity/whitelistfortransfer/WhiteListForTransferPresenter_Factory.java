/*
 * Makes presenters from providers for the context, the API and the plugin provider, and runs
 * member injection on each one before returning it. Every get call builds a new presenter, so
 * sharing depends on the scope around this factory.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistfortransfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class WhiteListForTransferPresenter_Factory<V extends WhiteListForTransferContract.View2> implements Factory<WhiteListForTransferPresenter<V>> {
  /**
   * Applied to each new presenter after it is built.
   */
  private final MembersInjector<WhiteListForTransferPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> walletRepositoryProvider;

  private final Provider<PluginProvider> configProvider;

  public WhiteListForTransferPresenter_Factory(MembersInjector<WhiteListForTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletRepositoryProvider, Provider<PluginProvider> configProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WhiteListForTransferPresenter<V> get() {  
    // The providers are passed in the order the presenter's constructor takes them: context, API,
    // then plugin provider.
    return MembersInjectors.injectMembers(membersInjector, new WhiteListForTransferPresenter<V>(contextProvider.get(), walletRepositoryProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point that keeps the type parameter V.
   */
  public static <V extends WhiteListForTransferContract.View2>  Factory<WhiteListForTransferPresenter<V>> create(MembersInjector<WhiteListForTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletRepositoryProvider, Provider<PluginProvider> configProvider) {  
    return new WhiteListForTransferPresenter_Factory<V>(membersInjector, contextProvider, walletRepositoryProvider, configProvider);
  }
}
