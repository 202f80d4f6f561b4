/*
 * Sets the two presenter fields of the collection transfer activity: the transfer presenter, and
 * an analytics presenter kept in appLogPresenter. The instance built by create sets both fields in
 * one injectMembers call. The static helpers each set only one field, so callers can inject them
 * separately. Each assignment draws a fresh get from its provider.
 */
package com.melnetix.module.eth.ui.activity.collections;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EthCollectionTransferActivityMembersInjector
        implements MembersInjector<EthCollectionTransferActivity> {
    private final Provider<EthCollectionTransferPresenter<EthCollectionTransferContract.View2>>
            presenterProvider;

    /**
     * Supplies the analytics presenter; it fills appLogPresenter, not a second transfer presenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider;

    public EthCollectionTransferActivityMembersInjector(
            Provider<EthCollectionTransferPresenter<EthCollectionTransferContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.secondPresenterProvider = secondPresenterProvider;
    }

    public static MembersInjector<EthCollectionTransferActivity> create(
            Provider<EthCollectionTransferPresenter<EthCollectionTransferContract.View2>>
                    presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
        return new EthCollectionTransferActivityMembersInjector(
                presenterProvider, secondPresenterProvider);
    }

    @Override
    public void injectMembers(EthCollectionTransferActivity instance) {
        // A null activity fails fast, before either provider is asked, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The transfer presenter is set before the analytics one; if the first provider throws,
        // appLogPresenter stays unset.
        instance.presenter = presenterProvider.get();
        instance.appLogPresenter = secondPresenterProvider.get();

    }

    public static void injectPresenter(
            EthCollectionTransferActivity instance,
            Provider<EthCollectionTransferPresenter<EthCollectionTransferContract.View2>>
                    presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectSecondPresenter(EthCollectionTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
        instance.appLogPresenter = secondPresenterProvider.get();
    }
}
