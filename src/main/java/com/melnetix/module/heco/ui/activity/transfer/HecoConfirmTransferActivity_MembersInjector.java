/*
 * Sets the two injectable fields of a HecoConfirmTransferActivity from Dagger providers. The
 * instance method injectMembers fills both fields in one call after a null check. The static
 * injectPresenter and injectModel helpers each fill a single field from a provider passed in. Each
 * get on a provider supplies the presenter object that is stored in the activity.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.zalralix.transfer.ZalraLixTransferContract;
import app.zalralix.transfer.ZalraLixTransferPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class HecoConfirmTransferActivity_MembersInjector implements MembersInjector<HecoConfirmTransferActivity> {
    private final Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> presenterProvider;

    /**
     * Feeds the activity's logPresenter field, an analytics presenter, even though the name says
     * model.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider;


    public HecoConfirmTransferActivity_MembersInjector(
            Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<HecoConfirmTransferActivity> create(
            Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
        return new HecoConfirmTransferActivity_MembersInjector(
                presenterProvider, modelProvider);
    }

    @Override
    public void injectMembers(HecoConfirmTransferActivity instance) {
        // Fails fast before either provider is asked, so no presenter is obtained for a missing
        // activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.transferPresenter = presenterProvider.get();
        instance.logPresenter = modelProvider.get();
    }

    public static void injectPresenter(HecoConfirmTransferActivity instance,
                                       Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.TransferView>> presenterProvider) {
        instance.transferPresenter = presenterProvider.get();
    }

    /**
     * Writes logPresenter, the same field injectMembers fills from modelProvider.
     */
    public static void injectModel(HecoConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> modelProvider) {
        instance.logPresenter = modelProvider.get();
    }
}
