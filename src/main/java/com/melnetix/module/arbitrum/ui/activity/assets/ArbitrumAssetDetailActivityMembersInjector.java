/*
 * Sets the activity's presenter field from a provider. create wraps the constructor, injectMembers
 * does the injection for a given instance, and injectPresenter does the same in one static call.
 */
package com.melnetix.module.arbitrum.ui.activity.assets;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArbitrumAssetDetailActivityMembersInjector implements MembersInjector<ArbitrumAssetDetailActivity> {
	private final Provider<ArbitrumAssetDetailPresenter<ArbitrumAssetDetailContract.View2>> presenter;

	public ArbitrumAssetDetailActivityMembersInjector(
	    Provider<ArbitrumAssetDetailPresenter<ArbitrumAssetDetailContract.View2>>
	          presenter) {

		
		this.presenter = presenter;
	
	}

	public static MembersInjector<ArbitrumAssetDetailActivity> create(
	    Provider<ArbitrumAssetDetailPresenter<ArbitrumAssetDetailContract.View2>> presenter) {
		return new ArbitrumAssetDetailActivityMembersInjector(presenter);
	}

	@Override
	public void injectMembers(ArbitrumAssetDetailActivity instance) {
		// A null activity fails at once instead of at the field write.
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// The provider is asked on every call, so whether activities share a presenter depends on
		// its scope.
		instance.presenter = presenter.get();
	
	}


	public static void injectPresenter(ArbitrumAssetDetailActivity instance, Provider<ArbitrumAssetDetailPresenter<ArbitrumAssetDetailContract.View2>>
	                          presenter) {
		instance.presenter = presenter.get();
	}

	
}
