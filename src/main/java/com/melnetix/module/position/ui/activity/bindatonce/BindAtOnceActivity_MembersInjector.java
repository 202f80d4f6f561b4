/*
 * Fills the presenter field of a BindAtOnceActivity from a Provider of BindAtOncePresenter. Both
 * injectMembers and the static injectPresenter call get() once per injection and assign the result
 * straight to the field.
 */
package com.melnetix.module.position.ui.activity.bindatonce;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BindAtOnceActivity_MembersInjector
		implements MembersInjector<BindAtOnceActivity> {
	private final Provider<BindAtOncePresenter<BindAtOnceContract.View2>> presenterProvider;

	public BindAtOnceActivity_MembersInjector(
			Provider<BindAtOncePresenter<BindAtOnceContract.View2>> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(BindAtOnceActivity instance) {
		// Only injectMembers rejects a null activity, and it does so before asking the provider
		// for a presenter; injectPresenter has no such check.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<BindAtOnceActivity> create(
			Provider<BindAtOncePresenter<BindAtOnceContract.View2>> presenterProvider) {
		return new BindAtOnceActivity_MembersInjector(presenterProvider);
	}

	public static void injectPresenter(
			BindAtOnceActivity instance,
			Provider<BindAtOncePresenter<BindAtOnceContract.View2>> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
