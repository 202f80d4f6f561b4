/*
 * Constructs BindExchangePresenter instances: each get() call takes a Context, WalletApi and
 * PluginProvider from the stored providers, creates a presenter with them, and passes it through
 * the members injector before returning it. No instance is kept between calls.
 */
package com.melnetix.module.position.ui.activity.bindexchange;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BindExchangePresenter_Factory<V extends BindExchangeContract.View2>
	implements Factory<BindExchangePresenter<V>> {

  /**
   * Applied to every new presenter after its constructor runs, filling any remaining injectable
   * members.
   */
  private final MembersInjector<BindExchangePresenter<V>> membersInjector;

	private final Provider<Context> contextProvider;
	private final Provider<WalletApi> repositoryProvider;
	private final Provider<PluginProvider> pluginsProvider;
	
  public BindExchangePresenter_Factory(MembersInjector<BindExchangePresenter<V>> membersInjector,
			Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {  
    this.membersInjector = membersInjector;    
	this.contextProvider = contextProvider;
	this.repositoryProvider = repositoryProvider;
	this.pluginsProvider = pluginsProvider;
  }

  @Override
  public BindExchangePresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BindExchangePresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
  }

  /**
   * Static entry point that only builds a factory from the four arguments, with V fixed by the
   * caller.
   */
  public static <V extends BindExchangeContract.View2> Factory<BindExchangePresenter<V>> create(
		  MembersInjector<BindExchangePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {
    return new BindExchangePresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
  }
  
}
