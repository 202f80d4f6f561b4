/*
 * Fills the activity's two injected presenter fields from Dagger providers. create builds an
 * injector that holds both providers, and injectMembers sets both fields on the given activity.
 * The static methods set a single field each. Each assignment calls get, so whether the activity
 * shares a presenter instance with anything else depends on how that provider is scoped.
 */
package com.melnetix.module.btc.ui.activity.confirmtransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.transfer.btc.BtcTransferContract;
import app.transfer.btc.BtcTransferPresenter;

public final class BtcConfirmTransferActivity_MembersInjector implements MembersInjector<BtcConfirmTransferActivity> {
    /**
     * Supplies the transfer presenter assigned to transferPresenter.
     */
    private final Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

    /**
     * Only stores the providers; nothing is fetched until injection.
     */
    public BtcConfirmTransferActivity_MembersInjector(
            Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor, used by the component to obtain the injector.
     */
    public static MembersInjector<BtcConfirmTransferActivity> create(
            Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        return new BtcConfirmTransferActivity_MembersInjector(presenterProvider, appLogPresenterProvider);
    }

    @Override
    public void injectMembers(BtcConfirmTransferActivity instance) {
        // A null activity fails fast with a message instead of an anonymous NullPointerException
        // on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields must be set before initInjector calls attachView on them.
        instance.transferPresenter = presenterProvider.get();
        instance.appLogPresenter = appLogPresenterProvider.get();
    }

    /**
     * Sets only transferPresenter, without the null check injectMembers performs.
     */
    public static void injectPresenter(
            BtcConfirmTransferActivity instance,
            Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider) {
        instance.transferPresenter = presenterProvider.get();
    }

    /**
     * Sets only appLogPresenter, again without a null check on the instance.
     */
    public static void injectAppLogPresenter(
            BtcConfirmTransferActivity instance,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        instance.appLogPresenter = appLogPresenterProvider.get();
    }
}
