/*
 * Builds BindAtOncePresenter instances. Each get() pulls a Context, a WalletApi and a
 * PluginProvider from their providers, constructs a new presenter from them, and then runs the
 * members injector over it before returning it. Nothing is cached here, so every get() call makes
 * another presenter.
 */
package com.melnetix.module.position.ui.activity.bindatonce;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BindAtOncePresenter_Factory<V extends BindAtOnceContract.View2>
	implements Factory<BindAtOncePresenter<V>> {

  /**
   * Runs after construction, so fields and methods marked for injection are filled only once the
   * constructor has finished.
   */
  private final MembersInjector<BindAtOncePresenter<V>> membersInjector;

	private final Provider<Context> contextProvider;
	private final Provider<WalletApi> repositoryProvider;
	private final Provider<PluginProvider> pluginsProvider;
	
  public BindAtOncePresenter_Factory(MembersInjector<BindAtOncePresenter<V>> membersInjector,
			Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {  
    this.membersInjector = membersInjector;    
	this.contextProvider = contextProvider;
	this.repositoryProvider = repositoryProvider;
	this.pluginsProvider = pluginsProvider;
  }

  @Override
  public BindAtOncePresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BindAtOncePresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
  }

  /**
   * Only wraps the four arguments in a new factory; the caller fixes the view type V.
   */
  public static <V extends BindAtOnceContract.View2> Factory<BindAtOncePresenter<V>> create(
		  MembersInjector<BindAtOncePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {
    return new BindAtOncePresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
  }
  
}
