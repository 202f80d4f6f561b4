/*
 * Puts the two presenters into TrxConfirmTransferActivity's injected fields, taking them from the
 * providers passed in. injectMembers fills both fields in one call, while the static helpers each
 * fill a single field from a provider given directly.
 */
package com.melnetix.module.trx.ui.activity.confirmtransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;

public final class TrxConfirmTransferActivity_MembersInjector implements MembersInjector<TrxConfirmTransferActivity> {
    private final Provider<TrxTransferPresenter<TrxTransferContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> contractProvider;

    /**
     * Keeps the providers; nothing is fetched until injection takes place.
     */
    public TrxConfirmTransferActivity_MembersInjector(Provider<TrxTransferPresenter<TrxTransferContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> contractProvider) {
        this.presenterProvider = presenterProvider;
        this.contractProvider = contractProvider;
    }

    public static MembersInjector<TrxConfirmTransferActivity> create(Provider<TrxTransferPresenter<TrxTransferContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> contractProvider) {
        return new TrxConfirmTransferActivity_MembersInjector(presenterProvider, contractProvider);
    }

    @Override
    public void injectMembers(TrxConfirmTransferActivity instance) {
        // A null target fails at once with a clear message instead of failing later at a field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so the activity gets whatever instance the provider
        // returns at that moment.
        instance.transferPresenter = this.presenterProvider.get();
        instance.confirmPresenter = this.contractProvider.get();
    }

    public static void injectTransferPresenter(TrxConfirmTransferActivity instance, Provider<TrxTransferPresenter<TrxTransferContract.View2>> transferPresenterProvider) {
        instance.transferPresenter = transferPresenterProvider.get();
    }

    /**
     * Writes the confirmPresenter field, the same field that contractProvider fills in
     * injectMembers.
     */
    public static void injectContractPresenter(TrxConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> contractPresenterProvider) {
        instance.confirmPresenter = contractPresenterProvider.get();
    }
}
