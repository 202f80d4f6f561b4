/*
 * Fills the two presenter fields of the collection transfer activity from Dagger providers: the
 * transfer presenter and the analytics presenter, which is stored as appLogPresenter.
 * injectMembers rejects a null activity and then sets both fields, transfer first. The two static
 * helpers each set one field without the null check, for callers that inject fields one at a time,
 * and create builds an injector holding both providers.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class BscCollectionTransferActivityMembersInjector
        implements MembersInjector<BscCollectionTransferActivity> {

    private final Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            sharedPresenterProvider;

    public BscCollectionTransferActivityMembersInjector(
            Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> sharedPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.sharedPresenterProvider = sharedPresenterProvider;
    }

    @Override
    public void injectMembers(BscCollectionTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are set in this one call; if the first provider throws, the second field
        // stays unset.
        instance.transferPresenter = presenterProvider.get();
        instance.appLogPresenter = sharedPresenterProvider.get();
    }

    public static void injectPresenter(
            BscCollectionTransferActivity instance,
            Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider) {
        instance.transferPresenter = presenterProvider.get();
    }

    /**
     * Only appLogPresenter changes; the transfer presenter field is left as it was.
     */
    public static void injectSharedPresenter(
            BscCollectionTransferActivity instance,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> sharedPresenterProvider) {
        instance.appLogPresenter = sharedPresenterProvider.get();
    }

    public static MembersInjector<BscCollectionTransferActivity> create(
            Provider<TransferPresenterImpl<TransferContract.TransferView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> sharedPresenterProvider) {
        return new BscCollectionTransferActivityMembersInjector(
                presenterProvider, sharedPresenterProvider);
    }
}
