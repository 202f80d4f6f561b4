/*
 * Sets the presenter field of an ArbitrumTransferListActivity from one provider, following
 * Dagger's MembersInjector contract. injectMembers rejects a null target, and the static
 * injectPresenter makes the same assignment from a provider passed in per call.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArbitrumTransferListActivity_MembersInjector implements MembersInjector<ArbitrumTransferListActivity> {
	private final Provider<WalletPresenter<BaseView>> presenterProvider;

	public ArbitrumTransferListActivity_MembersInjector(Provider<WalletPresenter<BaseView>> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ArbitrumTransferListActivity> create(Provider<WalletPresenter<BaseView>> presenterProvider) {
		return new ArbitrumTransferListActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ArbitrumTransferListActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each injection calls get() once, so the instance the activity receives depends on
			// the provider's scope.
			instance.presenter = presenterProvider.get();
		}
	}

	public static void injectPresenter(ArbitrumTransferListActivity instance, Provider<WalletPresenter<BaseView>> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
