package com.melnetix.module.dalritor.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DalriTorAssetDetailActivity.presenter from the provider. Run it before the activity uses
 * its presenter.
 */
public final class DalriTorAssetDetailActivityMembersInjector implements MembersInjector<DalriTorAssetDetailActivity> {
    private final Provider<DalriTorAssetDetailPresenter<DalriTorAssetDetailContract.View2>> presenterProvider;

    public DalriTorAssetDetailActivityMembersInjector(Provider<DalriTorAssetDetailPresenter<DalriTorAssetDetailContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DalriTorAssetDetailActivity> create(Provider<DalriTorAssetDetailPresenter<DalriTorAssetDetailContract.View2>> presenterProvider) {
        return new DalriTorAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DalriTorAssetDetailActivity instance) {
        // A null activity is rejected with a NullPointerException rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Same assignment with no null check, so a null instance fails on the field write.
     */
    public static void injectPresenter(DalriTorAssetDetailActivity instance, Provider<DalriTorAssetDetailPresenter<DalriTorAssetDetailContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
