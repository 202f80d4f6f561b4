/*
 * Sets the presenter field of an ArbitrumTransferActivity from a single provider, following
 * Dagger's MembersInjector contract. create builds the injector and injectMembers applies it,
 * while the static injectPresenter makes the same assignment from a provider given per call.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArbitrumTransferActivity_MembersInjector implements MembersInjector<ArbitrumTransferActivity> {
	private final Provider<ArbitrumTransferPresenter<ArbitrumTransferContract.TransferView>> presenterProvider;

	public ArbitrumTransferActivity_MembersInjector(Provider<ArbitrumTransferPresenter<ArbitrumTransferContract.TransferView>> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ArbitrumTransferActivity> create(Provider<ArbitrumTransferPresenter<ArbitrumTransferContract.TransferView>> presenterProvider) {
		return new ArbitrumTransferActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ArbitrumTransferActivity instance) {
		// A null target is rejected before the provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// There is one get() per injection, so the activity receives whatever instance the
			// provider's scope yields.
			instance.presenter = presenterProvider.get();
		}
	}

	public static void injectPresenter(ArbitrumTransferActivity instance, Provider<ArbitrumTransferPresenter<ArbitrumTransferContract.TransferView>> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
