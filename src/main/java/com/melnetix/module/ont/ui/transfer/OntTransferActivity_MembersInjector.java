/*
 * Supplies an OntTransferActivity's mPresenter field from a presenter provider, either through an
 * injector instance that create builds around the provider, or through the static injectPresenter,
 * which takes the provider on each call.
 */
package com.melnetix.module.ont.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OntTransferActivity_MembersInjector implements
		MembersInjector<OntTransferActivity> {
	private final Provider<OntTransferPresenter<OntTransferContract.View>> presenterProvider;

	public OntTransferActivity_MembersInjector(Provider<OntTransferPresenter<OntTransferContract.View>> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<OntTransferActivity> create(Provider<OntTransferPresenter<OntTransferContract.View>> presenterProvider) {
		return new OntTransferActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(OntTransferActivity instance) {
		// A null activity is rejected up front with a NullPointerException, before the provider is
		// asked for anything.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.mPresenter = presenterProvider.get();
		}
	}

	public static void injectPresenter(OntTransferActivity instance, Provider<OntTransferPresenter<OntTransferContract.View>> presenterProvider) {
		instance.mPresenter = presenterProvider.get();
	}
}
