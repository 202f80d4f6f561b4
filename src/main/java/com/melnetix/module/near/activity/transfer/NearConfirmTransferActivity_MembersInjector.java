/*
 * Injects the two presenters a NearConfirmTransferActivity holds. The constructor stores one
 * provider per field, injectMembers checks the activity and then pulls a value from each provider
 * straight into its fields, and the two static methods each set a single field from a single
 * provider. create only wraps the constructor, so callers get the same behaviour either way.
 */
package com.melnetix.module.near.activity.transfer;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearConfirmTransferActivity_MembersInjector implements MembersInjector<NearConfirmTransferActivity> {
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;
    private final Provider<NearTransferPresenter<NearTransferContract.View2>> walletPresenterProvider;

    public NearConfirmTransferActivity_MembersInjector(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<NearTransferPresenter<NearTransferContract.View2>> walletPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }


    public static MembersInjector<NearConfirmTransferActivity> create(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<NearTransferPresenter<NearTransferContract.View2>> walletPresenterProvider) {
        return new NearConfirmTransferActivity_MembersInjector(presenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(NearConfirmTransferActivity instance) {
        // A null activity is rejected before any field is written, so the activity is never left
        // half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The analytics presenter provider fills the field named transferPresenter, and the
            // NEAR transfer presenter provider fills walletPresenter; the fields are matched by
            // type.
            instance.transferPresenter = presenterProvider.get();
            instance.walletPresenter = walletPresenterProvider.get();
        }
    }

    public static void injectPresenter(NearConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
        instance.transferPresenter = presenterProvider.get();
    }


    public static void injectWalletPresenter(NearConfirmTransferActivity instance, Provider<NearTransferPresenter<NearTransferContract.View2>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
