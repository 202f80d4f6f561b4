/*
 * Fills OntManageActivity's two injected presenter fields from Dagger providers. injectMembers
 * rejects a null target and then takes one get() from each provider; the static helpers set one
 * field each. OntManageActivity.initInjector depends on this having run before it calls
 * attachView.
 */
package com.melnetix.module.ont.ui.manageaccount;

import app.mvp.IdentityStatusPresenter;
import com.melnetix.module.common.base.BaseView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OntManageActivity_MembersInjector implements MembersInjector<OntManageActivity> {
	private final Provider<OntManagePresenter<OntManageContract.OntManageViewContract>> presenterProvider;

	private final Provider<IdentityStatusPresenter<BaseView>>                    dataManagerProvider;

	public OntManageActivity_MembersInjector(Provider<OntManagePresenter<OntManageContract.OntManageViewContract>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> dataManagerProvider) {
		this.presenterProvider = presenterProvider;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public void injectMembers(OntManageActivity instance) {
		// A null target fails at once with a NullPointerException instead of leaving the fields
		// unset.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Whether get() returns a shared or a new presenter depends on how the provider is scoped,
		// not on this class.
		instance.presenter = presenterProvider.get();
		instance.dataManager = dataManagerProvider.get();
	}

	public static MembersInjector<OntManageActivity> create(Provider<OntManagePresenter<OntManageContract.OntManageViewContract>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> dataManagerProvider) {
		return new OntManageActivity_MembersInjector(presenterProvider, dataManagerProvider);
	}

	/**
	 * Per-field static setters let a component fill one field without creating an injector
	 * instance.
	 */
	public static void injectPresenter(OntManageActivity instance, Provider<OntManagePresenter<OntManageContract.OntManageViewContract>> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}

	public static void injectDataManager(OntManageActivity instance, Provider<IdentityStatusPresenter<BaseView>> dataManagerProvider) {
		instance.dataManager = dataManagerProvider.get();
	}
}
