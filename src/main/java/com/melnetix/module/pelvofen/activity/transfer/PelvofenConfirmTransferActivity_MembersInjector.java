/*
 * Dagger members injector that sets PelvofenConfirmTransferActivity.presenter from a provider;
 * create builds the instance form, while injectPresenter does the same field write with a provider
 * passed per call and keeps no state.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Fills the presenter field of PelvofenConfirmTransferActivity, calling provider.get() once per
 * injection.
 */
public final class PelvofenConfirmTransferActivity_MembersInjector implements MembersInjector<PelvofenConfirmTransferActivity> {
    /**
     * Kept for the injector's lifetime and asked again on every injectMembers call; the provider's
     * scope decides whether get returns a new or a shared presenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider;

    public PelvofenConfirmTransferActivity_MembersInjector(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PelvofenConfirmTransferActivity> create(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
        return new PelvofenConfirmTransferActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PelvofenConfirmTransferActivity instance) {
        // A null activity is rejected here with a message before the provider is called, so no
        // presenter is obtained for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.provider.get();
        }
    }

    public static void injectPresenter(PelvofenConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
