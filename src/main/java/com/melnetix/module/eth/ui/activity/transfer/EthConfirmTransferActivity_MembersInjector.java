/*
 * Supplies an EthConfirmTransferActivity with its two presenters from Dagger providers.
 * injectMembers rejects a null target, then calls get() once on each provider and writes the
 * results into transferPresenter and appLogPresenter, in that order. The static create factory
 * builds an injector around the same two providers. The static inject helpers set one field at a
 * time from a provider passed in.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import wallet.eth.transfer.SwapContract;
import wallet.eth.transfer.EthTransferPresenter;

public final class EthConfirmTransferActivity_MembersInjector implements MembersInjector<EthConfirmTransferActivity> {
    /**
     * Source for transferPresenter; it is read once per injectMembers or injectPresenter call.
     */
    private final Provider<EthTransferPresenter<SwapContract.SwapView>> presenterProvider;

    /**
     * Feeds appLogPresenter with the analytics presenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider;

    public EthConfirmTransferActivity_MembersInjector(Provider<EthTransferPresenter<SwapContract.SwapView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.gasPresenterProvider = gasPresenterProvider;
    }

    public static MembersInjector<EthConfirmTransferActivity> create(Provider<EthTransferPresenter<SwapContract.SwapView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider) {
        return new EthConfirmTransferActivity_MembersInjector(presenterProvider, gasPresenterProvider);
    }

    @Override
    public void injectMembers(EthConfirmTransferActivity instance) {
        // Checked before any provider is asked, so no presenter is built for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.transferPresenter = presenterProvider.get();
        instance.appLogPresenter = gasPresenterProvider.get();
    }

    public static void injectPresenter(EthConfirmTransferActivity instance, Provider<EthTransferPresenter<SwapContract.SwapView>> presenterProvider) {
        instance.transferPresenter = presenterProvider.get();
    }

    public static void injectGasPresenter(EthConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> gasPresenterProvider) {
        instance.appLogPresenter = gasPresenterProvider.get();
    }
}
