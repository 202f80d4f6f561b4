/*
 * Fills the two presenter fields of CkbConfirmTransferActivity from two providers: injectMembers
 * sets both, and each static helper sets just one. Despite its name, viewProvider supplies the
 * transfer presenter, and presenterProvider supplies the analytics presenter.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.zalralix2.ZalraLixTransferContract;
import app.transfer.zalralix2.ZalraLixTransferPresenter;

public final class ConfirmTransferActivityInjector implements MembersInjector<CkbConfirmTransferActivity> {
    private final Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.View>>
            viewProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

    public ConfirmTransferActivityInjector(Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.View>> viewProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets only transferPresenter, leaving appLogPresenter as it was.
     */
    public static void injectPresenter(CkbConfirmTransferActivity instance, Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.View>> viewProvider) {
        instance.transferPresenter = viewProvider.get();
    }

    public static MembersInjector<CkbConfirmTransferActivity> create(Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.View>> viewProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
        return new ConfirmTransferActivityInjector(viewProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CkbConfirmTransferActivity instance) {
        // A null activity fails fast here instead of with a less clear error on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get is called once per injection; whether that gives a new or a shared
        // presenter depends on how the provider is bound.
        instance.transferPresenter = viewProvider.get();
        instance.appLogPresenter = presenterProvider.get();
    }

    /**
     * Sets only appLogPresenter, the counterpart of injectPresenter.
     */
    public static void injectTokenPresenter(CkbConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider) {
        instance.appLogPresenter = tokenPresenterProvider.get();
    }
}
