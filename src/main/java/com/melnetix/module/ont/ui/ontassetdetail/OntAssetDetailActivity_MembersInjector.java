/*
 * Sets OntAssetDetailActivity.mPresenter from a Provider, either through an instance built by
 * create and then injectMembers, or through the static injectPresenter. Each call takes a new
 * get() from the provider, and the provider's own scoping decides whether that returns the same
 * presenter or a new one.
 */
package com.melnetix.module.ont.ui.ontassetdetail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OntAssetDetailActivity_MembersInjector implements MembersInjector<OntAssetDetailActivity> {
    private final Provider<OntAssetDetailPresenter<OntAssetDetailContract.AssetDetailView>> mPresenterProvider;

    public OntAssetDetailActivity_MembersInjector(Provider<OntAssetDetailPresenter<OntAssetDetailContract.AssetDetailView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OntAssetDetailActivity> create(
            Provider<OntAssetDetailPresenter<OntAssetDetailContract.AssetDetailView>> mPresenterProvider) {
        return new OntAssetDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OntAssetDetailActivity instance) {
        // A null target fails at once with a clear message instead of a later null access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static void injectPresenter(
            OntAssetDetailActivity instance,
            Provider<OntAssetDetailPresenter<OntAssetDetailContract.AssetDetailView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
