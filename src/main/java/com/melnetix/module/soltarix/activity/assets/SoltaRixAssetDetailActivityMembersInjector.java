/*
 * Sets the asset detail activity's presenter field through Dagger's MembersInjector interface,
 * using whatever the provider returns on each call.
 */
package com.melnetix.module.soltarix.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoltaRixAssetDetailActivityMembersInjector implements MembersInjector<SoltaRixAssetDetailActivity> {
    private final javax.inject.Provider<SoltaRixAssetDetailPresenter<SoltaRixAssetContract.SoltaRixAssetContractView>> presenterProvider;

    public SoltaRixAssetDetailActivityMembersInjector(javax.inject.Provider<SoltaRixAssetDetailPresenter<SoltaRixAssetContract.SoltaRixAssetContractView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SoltaRixAssetDetailActivity> create(javax.inject.Provider<SoltaRixAssetDetailPresenter<SoltaRixAssetContract.SoltaRixAssetContractView>> presenterProvider) {
        return new SoltaRixAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixAssetDetailActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant that sets the field without the null check, so a null instance fails at the
     * field access instead.
     */
    public static void injectPresenter(
            SoltaRixAssetDetailActivity instance, javax.inject.Provider<SoltaRixAssetDetailPresenter<SoltaRixAssetContract.SoltaRixAssetContractView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
