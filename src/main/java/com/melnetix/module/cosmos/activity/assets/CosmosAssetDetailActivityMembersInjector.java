/*
 * Fills the presenter field of a CosmosAssetDetailActivity from a Dagger provider, either through
 * an injector instance or through the static helper.
 */
package com.melnetix.module.cosmos.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosmosAssetDetailActivityMembersInjector implements MembersInjector<CosmosAssetDetailActivity> {
    private final Provider<AssetsPresenter<AssetDetailContract.View2>>
            presenterProvider;

    public CosmosAssetDetailActivityMembersInjector(Provider<AssetsPresenter<AssetDetailContract.View2>>
                                                            presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CosmosAssetDetailActivity> create(
            Provider<AssetsPresenter<AssetDetailContract.View2>> presenterProvider) {
        return new CosmosAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CosmosAssetDetailActivity instance) {
        // Rejects a null activity up front with a clear message, rather than failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this static path does no null check, so a null instance fails with a
     * plain NullPointerException on the assignment.
     */
    public static void injectPresenter(
            CosmosAssetDetailActivity instance, Provider<AssetsPresenter<AssetDetailContract.View2>>
                    presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
