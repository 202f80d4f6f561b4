/*
 * Sets the activity's injected presenter field from a provider. The field is assigned directly, so
 * it must stay visible in this package.
 */
package com.melnetix.module.evm.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetDetailMembersInjector implements MembersInjector<EvmAssetDetailActivity> {
    private final Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider;

    public AssetDetailMembersInjector(Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EvmAssetDetailActivity> create(Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider) {
        return new AssetDetailMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EvmAssetDetailActivity instance) {
        // A null activity fails at once with NullPointerException instead of failing later on the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this static variant has no null check and takes its provider as an
     * argument rather than from a field.
     */
    public static void injectPresenter(EvmAssetDetailActivity instance, Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
