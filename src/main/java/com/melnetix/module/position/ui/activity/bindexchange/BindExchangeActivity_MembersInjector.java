/*
 * Assigns a BindExchangePresenter from its Provider to the presenter field of a
 * BindExchangeActivity. The instance method and the static injectPresenter do the same single
 * get() and assignment.
 */
package com.melnetix.module.position.ui.activity.bindexchange;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BindExchangeActivity_MembersInjector
		implements MembersInjector<BindExchangeActivity> {
	private final Provider<BindExchangePresenter<BindExchangeContract.View2>> presenterProvider;

	public BindExchangeActivity_MembersInjector(
			Provider<BindExchangePresenter<BindExchangeContract.View2>> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(BindExchangeActivity instance) {
		// Only this path checks for a null activity, and it throws before the provider is ever
		// asked for a presenter.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<BindExchangeActivity> create(
			Provider<BindExchangePresenter<BindExchangeContract.View2>> presenterProvider) {
		return new BindExchangeActivity_MembersInjector(presenterProvider);
	}

	public static void injectPresenter(
			BindExchangeActivity instance,
			Provider<BindExchangePresenter<BindExchangeContract.View2>> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
