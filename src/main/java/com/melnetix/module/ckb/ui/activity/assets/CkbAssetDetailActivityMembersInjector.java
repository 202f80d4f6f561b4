/*
 * Sets the presenter field of CkbAssetDetailActivity from a provider, either through the
 * MembersInjector interface or through the static injectPresenter helper.
 */
package com.melnetix.module.ckb.ui.activity.assets;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CkbAssetDetailActivityMembersInjector implements MembersInjector<CkbAssetDetailActivity> {
    private final Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider;

    public CkbAssetDetailActivityMembersInjector(Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CkbAssetDetailActivity> create(Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider) {
        return new CkbAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CkbAssetDetailActivity instance) {
        // A null activity fails fast with a NullPointerException, while injectPresenter has no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether the presenter is shared is up to the
            // provider.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(CkbAssetDetailActivity instance, Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
