/*
 * Fills the two injectable fields of HecoCollectionTransferActivity: presenter from a
 * CollectionTransferPresenter provider, and appLogPresenter from an AnalyticsPresenter provider.
 * injectMembers throws NullPointerException for a null activity and then sets both fields. Each of
 * the two static inject methods sets one field on its own, with no null check. create builds an
 * injector from the same two providers as the constructor.
 */
package com.melnetix.module.heco.ui.activity.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class HecoCollectionTransferActivity_MembersInjector implements MembersInjector<HecoCollectionTransferActivity> {

    private final Provider<CollectionTransferPresenter<TransferContract.TransferView>>
            presenterProvider;

    /**
     * Held alongside the transfer presenter provider; injectMembers reads from both, presenter
     * first and then appLogPresenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            appLogPresenterProvider;

    public HecoCollectionTransferActivity_MembersInjector(
            Provider<CollectionTransferPresenter<TransferContract.TransferView>>  presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>  appLogPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
    }

    public static MembersInjector<HecoCollectionTransferActivity> create(
            Provider<CollectionTransferPresenter<TransferContract.TransferView>>  presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>  appLogPresenterProvider) {
        return new HecoCollectionTransferActivity_MembersInjector(presenterProvider, appLogPresenterProvider);
    }

    @Override
    public void injectMembers(HecoCollectionTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set before appLogPresenter, so if the first provider throws, the second
        // field stays unset.
        instance.presenter = presenterProvider.get();
        instance.appLogPresenter = appLogPresenterProvider.get();
    }

    public static void injectPresenter(HecoCollectionTransferActivity instance, Provider<CollectionTransferPresenter<TransferContract.TransferView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAppLogPresenter(HecoCollectionTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenter) {
        instance.appLogPresenter = appLogPresenter.get();
    }
}
