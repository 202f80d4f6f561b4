/*
 * A Dagger factory that holds one provider for each constructor argument of
 * ZalraLixTransferPresenter, plus a members injector. The static create method is a thin wrapper
 * over the constructor. The type parameter V only shapes the presenter's type and has no effect at
 * run time.
 */
package app.zalralix.transfer;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ZalraLixTransferPresenter on every get(), taking the context, API and plugins from
 * their providers, then runs the members injector on it. Nothing is cached, so each caller gets
 * its own presenter instance.
 */
public final class ZalraLixTransferPresenterFactory<V extends ZalraLixTransferContract.TransferView> implements Factory<ZalraLixTransferPresenter<V>> {
	/**
	 * Runs on each new presenter after construction, so any field injection happens only once the
	 * constructor has finished.
	 */
	private final MembersInjector<ZalraLixTransferPresenter<V>> membersInjector;
	
	private final Provider<Context> contextProvider;
	
	private final Provider<WalletApi> walletServicesProvider;
	
	private final Provider<PluginProvider> pluginsProvider;
	
	public ZalraLixTransferPresenterFactory(MembersInjector<ZalraLixTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServicesProvider, Provider<PluginProvider> pluginsProvider) {
		this.membersInjector = membersInjector;
		this.contextProvider = contextProvider;
		this.walletServicesProvider = walletServicesProvider;
		this.pluginsProvider = pluginsProvider;
	}
	
	@Override
	public ZalraLixTransferPresenter<V> get() {
		// The providers are read in constructor order (context, then API, then plugins), and the
		// presenter forwards all three to WalletPresenter.
		return MembersInjectors.injectMembers(membersInjector, new ZalraLixTransferPresenter<V>(contextProvider.get(), walletServicesProvider.get(), pluginsProvider.get()));
	}
	
	public static <V extends ZalraLixTransferContract.TransferView> Factory<ZalraLixTransferPresenter<V>> create(MembersInjector<ZalraLixTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServicesProvider, Provider<PluginProvider> pluginsProvider) {
		return new ZalraLixTransferPresenterFactory<V>(membersInjector, contextProvider, walletServicesProvider, pluginsProvider);
	}
}
