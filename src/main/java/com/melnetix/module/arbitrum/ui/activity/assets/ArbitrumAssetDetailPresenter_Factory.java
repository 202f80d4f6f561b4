/*
 * Builds a new presenter on each get(). It takes a context, the wallet API and the plugin provider
 * from their providers, calls the constructor, then runs the members injector on the instance
 * before returning it. create is a static shorthand for the constructor with the same four
 * arguments.
 */
package com.melnetix.module.arbitrum.ui.activity.assets;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArbitrumAssetDetailPresenter_Factory<V extends ArbitrumAssetDetailContract.View2> implements Factory<ArbitrumAssetDetailPresenter<V>> {
	/**
	 * Applied to every presenter after construction, so any injected members are set before the
	 * caller receives it.
	 */
	private final MembersInjector<ArbitrumAssetDetailPresenter<V>> membersInjector;

	private final Provider<Context> contextProvider;

	private final Provider<WalletApi> serviceProvider;

	private final Provider<PluginProvider> pluginProvider;

	public ArbitrumAssetDetailPresenter_Factory(
	    MembersInjector<ArbitrumAssetDetailPresenter<V>> membersInjector,
	    Provider<Context> contextProvider,
	    Provider<WalletApi> serviceProvider, 
	     Provider<PluginProvider> pluginProvider) {  
		 
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.serviceProvider = serviceProvider;
		this.pluginProvider = pluginProvider;
	}

	@Override
	public ArbitrumAssetDetailPresenter<V> get() {  
		// Nothing is cached here, so whether callers share a presenter depends on the scope that
		// wraps this factory.
		return MembersInjectors.injectMembers(
	      membersInjector, 
	      new ArbitrumAssetDetailPresenter<V>(
	        contextProvider.get(),
	    		  serviceProvider.get(), pluginProvider.get() 
	    		  )
	    );
	}

	public static <V extends ArbitrumAssetDetailContract.View2> Factory<ArbitrumAssetDetailPresenter<V>> create(
	    MembersInjector<ArbitrumAssetDetailPresenter<V>> membersInjector,
	    Provider<Context> contextProvider,
	    Provider<WalletApi> serviceProvider, 
	     Provider<PluginProvider> pluginProvider) {  
		  
		return new ArbitrumAssetDetailPresenter_Factory<V>(membersInjector, contextProvider,serviceProvider,
						    pluginProvider);  
	}

 
	
}
