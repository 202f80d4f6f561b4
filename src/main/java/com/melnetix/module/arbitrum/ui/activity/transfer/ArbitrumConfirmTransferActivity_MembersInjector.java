/*
 * Fills the two presenter fields of an ArbitrumConfirmTransferActivity through Dagger's
 * MembersInjector contract. create wraps two providers, and injectMembers pulls one value from
 * each into confirmPresenter and transferPresenter. The static injectPresenter and
 * injectBasePresenter helpers each set one field from a provider passed in per call, so a single
 * field can be filled without building an injector.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import signing.zalralix.ZalraLixTransferContract;
import signing.zalralix.ZalraLixTransferPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArbitrumConfirmTransferActivity_MembersInjector implements MembersInjector<ArbitrumConfirmTransferActivity> {
	/**
	 * Supplies the value stored in confirmPresenter. get() runs once per injection, so whether the
	 * same instance is shared depends on the provider's scope.
	 */
	private final Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider;
	/**
	 * Supplies the value stored in the activity's transferPresenter field, also read once per
	 * injection.
	 */
	private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

	public ArbitrumConfirmTransferActivity_MembersInjector(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
		this.presenterProvider = presenterProvider;
		this.basePresenterProvider = basePresenterProvider;
	}

	public static MembersInjector<ArbitrumConfirmTransferActivity> create(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
		return new ArbitrumConfirmTransferActivity_MembersInjector(presenterProvider, basePresenterProvider);
	}

	@Override
	public void injectMembers(ArbitrumConfirmTransferActivity instance) {
		// A null target fails fast with NullPointerException before either provider is queried, so
		// no provider is called for it.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// confirmPresenter is set before transferPresenter. Each get() happens at this call,
			// not when the injector is built.
			instance.confirmPresenter = presenterProvider.get();
			instance.transferPresenter = basePresenterProvider.get();
		}
	}

	public static void injectPresenter(ArbitrumConfirmTransferActivity instance, Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider) {
		instance.confirmPresenter = presenterProvider.get();
	}

	public static void injectBasePresenter(ArbitrumConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
		instance.transferPresenter = basePresenterProvider.get();
	}
}
