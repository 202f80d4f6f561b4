/*
 * Fills the two injected fields of a BscConfirmTransferActivity, the transfer presenter and the
 * analytics presenter, from Dagger providers held since construction. A component calls create
 * once and then injectMembers for each activity. The static inject helpers instead take a provider
 * on every call and set a single field. Every assignment calls Provider.get when injection runs,
 * so the providers' scoping decides whether activities share a presenter.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import v.k.c.g.h.zalralix.ZalraLixTransferContract;
import v.k.c.g.h.zalralix.ZalraLixTransferPresenterImpl;

public final class BscConfirmTransferActivity_MembersInjector implements MembersInjector<BscConfirmTransferActivity> {
    private final Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

    public BscConfirmTransferActivity_MembersInjector(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsPresenterProvider = analyticsPresenterProvider;
    }

    public static MembersInjector<BscConfirmTransferActivity> create(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        return new BscConfirmTransferActivity_MembersInjector(presenterProvider, analyticsPresenterProvider);
    }

    @Override
    public void injectMembers(BscConfirmTransferActivity instance) {
        // A null activity fails fast with a NullPointerException before either provider is
        // queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The transfer presenter is fetched before the analytics presenter; the two
            // assignments are independent, so only side effects inside the providers could depend
            // on this order.
            instance.presenter = presenterProvider.get();
            instance.analyticsPresenter = analyticsPresenterProvider.get();
        }
    }

    public static void injectPresenter(BscConfirmTransferActivity instance, Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAnalyticsPresenter(BscConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        instance.analyticsPresenter = analyticsPresenterProvider.get();
    }
}
