/*
 * Dagger factory that creates a new IxnevelBalancePresenter on every get() call from the current
 * values of its context, wallet service and plugin providers. It then applies the members injector
 * to the new instance. create only forwards its arguments to the constructor, and V stays open so
 * one factory serves any IxnevelView type.
 */
package com.melnetix.module.main.ui.fragment.ixnevel;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IxnevelBalancePresenter_Factory<V extends IxnevelContract.IxnevelView>
		implements Factory<IxnevelBalancePresenter<V>> {
	private final MembersInjector<IxnevelBalancePresenter<V>> membersInjector;

	private final Provider<Context> contextProvider;

	private final Provider<WalletApi> walletServiceProvider;

	private final Provider<PluginProvider> pluginsProvider;

	public IxnevelBalancePresenter_Factory(
			MembersInjector<IxnevelBalancePresenter<V>> membersInjector,
			Provider<Context> contextProvider,
			Provider<WalletApi> walletServiceProvider,
			Provider<PluginProvider> pluginsProvider) {
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.walletServiceProvider = walletServiceProvider;
		this.pluginsProvider = pluginsProvider;
	}

	@Override
	public IxnevelBalancePresenter<V> get() {
		// The instance is fully constructed before member injection, so injected fields are filled
		// only after the constructor has run.
		return MembersInjectors.injectMembers(
				membersInjector,
				new IxnevelBalancePresenter<V>(
						contextProvider.get(),
						walletServiceProvider.get(),
						pluginsProvider.get()));
	}

	public static <V extends IxnevelContract.IxnevelView> Factory<IxnevelBalancePresenter<V>> create(
			MembersInjector<IxnevelBalancePresenter<V>> membersInjector,
			Provider<Context> contextProvider,
			Provider<WalletApi> walletServiceProvider,
			Provider<PluginProvider> pluginsProvider) {
		return new IxnevelBalancePresenter_Factory<V>(
				membersInjector,
				contextProvider,
				walletServiceProvider,
				pluginsProvider);
	}
}
