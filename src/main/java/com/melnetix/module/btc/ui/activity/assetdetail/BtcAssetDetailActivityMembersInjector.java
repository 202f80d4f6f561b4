/*
 * Dagger members injector that fills the activity's package-visible presenter field with whatever
 * the supplied provider returns, either through injectMembers or the static injectPresenter.
 */
package com.melnetix.module.btc.ui.activity.assetdetail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BtcAssetDetailActivityMembersInjector implements MembersInjector<BtcAssetDetailActivity> {
    private final Provider<BtcAssetDetailPresenterImpl<BtcAssetDetailContract.BtcAssetDetailView>> presenterProvider;

    public BtcAssetDetailActivityMembersInjector(Provider<BtcAssetDetailPresenterImpl<BtcAssetDetailContract.BtcAssetDetailView>> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BtcAssetDetailActivity> create(Provider<BtcAssetDetailPresenterImpl<BtcAssetDetailContract.BtcAssetDetailView>> presenterProvider) {

        return new BtcAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BtcAssetDetailActivity instance) {
        // A null activity fails at once with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Static form for per-field injection; it has no null check, so a null instance fails on the
     * assignment.
     */
    public static void injectPresenter(BtcAssetDetailActivity instance, Provider<BtcAssetDetailPresenterImpl<BtcAssetDetailContract.BtcAssetDetailView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
