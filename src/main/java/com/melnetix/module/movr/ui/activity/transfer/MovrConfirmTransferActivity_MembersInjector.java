/*
 * Fills the confirm-transfer screen's two injected fields, its transfer presenter and its
 * analytics presenter, by calling get() on one Provider for each. injectMembers sets both at once
 * after a null check. create only wraps the providers in a new injector. The two static helpers
 * each set one field and skip the null check.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import zalralix.transfer.ZalraLixTransferContracts;
import zalralix.transfer.ZalraLixTransferPresenterImpl;

public final class MovrConfirmTransferActivity_MembersInjector implements MembersInjector<MovrConfirmTransferActivity> {
    private final Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContracts.ZalraLixTransferView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView >> helperProvider;

    public MovrConfirmTransferActivity_MembersInjector(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContracts.ZalraLixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView >> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.helperProvider = helperProvider;
    }


    @Override
    public void injectMembers(MovrConfirmTransferActivity instance) {
        // A null instance fails at once with a NullPointerException that carries a message,
        // instead of failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get() asks the provider for an instance, so whether the screen receives a new
            // or a shared presenter depends on how that provider is bound.
            instance.transferPresenter
                    = presenterProvider.get();
            instance.appLogPresenter
                    = helperProvider.get();
        }
    }

    public static MembersInjector<MovrConfirmTransferActivity> create(Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContracts.ZalraLixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView >> helperProvider) {
        return new MovrConfirmTransferActivity_MembersInjector(presenterProvider,helperProvider);
    }

    /**
     * Sets only transferPresenter; with a null instance this throws on the field write rather than
     * through the explicit check.
     */
    public static void injectPresenter(MovrConfirmTransferActivity instance, Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContracts.ZalraLixTransferView>> presenterProvider) {
        instance.transferPresenter = presenterProvider.get();
    }
    public static void injectHelper(MovrConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView >> presenterProvider) {
        instance.appLogPresenter = presenterProvider.get();
    }
}
