/*
 * Dagger members injector that fills the presenter and appLogPresenter fields of
 * EsnConfirmTransferActivity. Both providers are stored at construction, and injectMembers pulls
 * one value from each and writes it straight into the activity's fields, so those fields must stay
 * non-private and visible in this package. The two static inject methods each do one of the same
 * assignments alone.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import transfer.eth.TransferContract;
import transfer.eth.TransferPresenter;

public final class ConfirmTransferActivityInjector
        implements MembersInjector<EsnConfirmTransferActivity> {
    private final Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider;

    public ConfirmTransferActivityInjector(
            Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
        this.presenterProvider = presenterProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Factory used by the generated component; it only wraps the two providers, and no value is
     * fetched until injection runs.
     */
    public static MembersInjector<EsnConfirmTransferActivity> create(
            Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
        return new ConfirmTransferActivityInjector(presenterProvider, serviceProvider);
    }

    @Override
    public void injectMembers(EsnConfirmTransferActivity instance) {
        // Fails at once with a message instead of letting the first field write throw.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether two activities share a presenter depends
        // on the provider's scope.
        instance.presenter = presenterProvider.get();
        instance.appLogPresenter = serviceProvider.get();
    }

    public static void injectPresenter(
            EsnConfirmTransferActivity instance,
            Provider<TransferPresenter<TransferContract.TransferView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectService(
            EsnConfirmTransferActivity instance,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
        instance.appLogPresenter = serviceProvider.get();
    }
}
