/*
 * Fills the asset detail activity's presenter field from a provider after the activity already
 * exists. The field is assigned directly, so it must stay visible to this package.
 */
package com.melnetix.module.esn.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsnAssetDetailActivity_MembersInjector implements MembersInjector<EsnAssetDetailActivity> {
    private final Provider<EsnAssetPresenter<AssetContract.AssetContractView>> presenterProvider;

    public EsnAssetDetailActivity_MembersInjector(Provider<EsnAssetPresenter<AssetContract.AssetContractView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EsnAssetDetailActivity> create(Provider<EsnAssetPresenter<AssetContract.AssetContractView>> presenterProvider) {
        return new EsnAssetDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EsnAssetDetailActivity instance) {
        // A null target throws instead of being skipped. Each call asks the provider again, so
        // whether the presenter is shared depends on that provider.
        if (instance != null) {
            instance.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Static per-field form. Unlike injectMembers it does no null check, so a null instance fails
     * with a plain NullPointerException on the assignment.
     */
    public static void injectPresenter(EsnAssetDetailActivity instance, Provider<EsnAssetPresenter<AssetContract.AssetContractView>> presenterProvider2) {
        instance.presenter = presenterProvider2.get();
    }
}
