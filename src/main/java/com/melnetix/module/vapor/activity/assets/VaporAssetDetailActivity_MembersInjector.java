/*
 * Injects the asset detail activity's `presenter` field from a provider. `injectMembers` is the
 * instance path and rejects a null activity. The static `injectPresenter` sets the same field
 * directly from a supplied provider.
 */
package com.melnetix.module.vapor.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaporAssetDetailActivity_MembersInjector implements MembersInjector<VaporAssetDetailActivity> {
    private final Provider<AssetDetailPresenter<AssetDetailContract.View2>> presenterProvider;

    public VaporAssetDetailActivity_MembersInjector(Provider<AssetDetailPresenter<AssetDetailContract.View2>> provider) {
        presenterProvider = provider;
    }

    public static MembersInjector<VaporAssetDetailActivity> create(Provider<AssetDetailPresenter<AssetDetailContract.View2>> provider) {
        return new VaporAssetDetailActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(VaporAssetDetailActivity vaporAssetDetailActivity) {
        // A null activity falls through to the throw below, so the provider is never consulted for
        // it.
        if (vaporAssetDetailActivity != null) {
            vaporAssetDetailActivity.presenter = presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Does no null check, so a null activity fails with the JVM's own NullPointerException on the
     * field write.
     */
    public static void injectPresenter(VaporAssetDetailActivity vaporAssetDetailActivity, Provider<AssetDetailPresenter<AssetDetailContract.View2>> provider) {
        vaporAssetDetailActivity.presenter = provider.get();
    }
}
