/*
 * Dagger factory that builds a new HecoBalancePresenter on every get() call. It passes the current
 * values of its three providers to the constructor and then runs the members injector on the
 * result. create only forwards its arguments to the constructor.
 */
package com.melnetix.module.main.ui.fragment.heco;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HecoBalancePresenter_Factory<V extends Erc20Contract.View2>
		implements Factory<HecoBalancePresenter<V>> {
	private final MembersInjector<HecoBalancePresenter<V>> membersInjector;

	private final Provider<Context> contextProvider;

	private final Provider<WalletApi> walletServiceProvider;

	private final Provider<PluginProvider> pluginsProvider;

	public HecoBalancePresenter_Factory(
			MembersInjector<HecoBalancePresenter<V>> membersInjector,
			Provider<Context> contextProvider,
			Provider<WalletApi> walletServiceProvider,
			Provider<PluginProvider> pluginsProvider) {
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.walletServiceProvider = walletServiceProvider;
		this.pluginsProvider = pluginsProvider;
	}

	@Override
	public HecoBalancePresenter<V> get() {
		// Construction comes first and member injection second, so injected fields are set only
		// after the constructor's super call has run.
		return MembersInjectors.injectMembers(
				membersInjector,
				new HecoBalancePresenter<V>(
						contextProvider.get(),
						walletServiceProvider.get(),
						pluginsProvider.get()));
	}

	public static <V extends Erc20Contract.View2> Factory<HecoBalancePresenter<V>> create(
			MembersInjector<HecoBalancePresenter<V>> membersInjector,
			Provider<Context> contextProvider,
			Provider<WalletApi> walletServiceProvider,
			Provider<PluginProvider> pluginsProvider) {
		return new HecoBalancePresenter_Factory<V>(
				membersInjector,
				contextProvider,
				walletServiceProvider,
				pluginsProvider);
	}
}
