/*
 * Builds FantomTransferPresenter instances for Dagger. Each get call takes a context, a wallet API
 * and a plugin provider from its providers, constructs a new presenter, and then runs the members
 * injector on it. Nothing is cached, so each call yields a separate presenter.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FantomTransferPresenter_Factory<V extends TransferContract.TransferView> implements Factory<FantomTransferPresenter<V>> {
	private final MembersInjector<FantomTransferPresenter<V>> membersInjector;
	private final Provider<Context> contextProvider;
	private final Provider<WalletApi> dataManagerProvider;
	private final Provider<PluginProvider> pluginsProvider;

	public FantomTransferPresenter_Factory(MembersInjector<FantomTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.dataManagerProvider = dataManagerProvider;
		this.pluginsProvider = pluginsProvider;
	}

	@Override
	public FantomTransferPresenter<V> get() {
		// The constructor runs first and member injection second, so the injector works on a fully
		// constructed presenter.
		return MembersInjectors.injectMembers(membersInjector, new FantomTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
	}

	/**
	 * Static entry point; V only carries through to the view type the produced presenter is typed
	 * for.
	 */
	public static <V extends TransferContract.TransferView> Factory<FantomTransferPresenter<V>> create(MembersInjector<FantomTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginsProvider) {
		return new FantomTransferPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
	}
}
