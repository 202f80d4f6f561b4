/*
 * Builds OntManagePresenter instances for Dagger: get() takes a Context, WalletApi and
 * PluginProvider from the providers, constructs the presenter and then runs its members injector
 * on it. The type parameter only carries the view type through, so one factory serves any
 * OntManageViewContract.
 */
package com.melnetix.module.ont.ui.manageaccount;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.remote.api.WalletApi;

import javax.inject.Provider;

public final class OntManagePresenter_Factory<V extends OntManageContract.OntManageViewContract> implements Factory<OntManagePresenter<V>> {
	private final MembersInjector<OntManagePresenter<V>> membersInjector;

	private final Provider<Context> contextProvider;

	private final Provider<WalletApi>   serviceProvider;

	private final Provider<PluginProvider> configProvider;

	public OntManagePresenter_Factory(MembersInjector<OntManagePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.serviceProvider = serviceProvider;
		this.configProvider = configProvider;
	}

	@Override
	public OntManagePresenter<V> get() {
		// The three providers are read on each get(), so each call yields a new presenter unless a
		// scope wraps this factory.
		return MembersInjectors.injectMembers(membersInjector, new OntManagePresenter<V>(contextProvider.get(), serviceProvider.get(), configProvider.get()));
	}

	/**
	 * Static factory method so components can build the factory without naming the constructor.
	 */
	public static <V extends OntManageContract.OntManageViewContract> Factory<OntManagePresenter<V>> create(MembersInjector<OntManagePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> configProvider) {
		return new OntManagePresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, configProvider);
	}
}
