package com.melnetix.module.dranovo.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Sets the analytics presenter and the transfer presenter of the confirm screen.
 */
public final class DranoVoConfirmTransferActivity_MembersInjector implements MembersInjector<DranoVoConfirmTransferActivity> {
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider;

    private final Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>> walletPresenterProvider;

    public DranoVoConfirmTransferActivity_MembersInjector(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider,
                                                          Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>> walletPresenterProvider) {
        this.transferPresenterProvider = transferPresenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }

    public static MembersInjector<DranoVoConfirmTransferActivity> create(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider,
                                                                         Provider<DranoVoTransferPresenter<DranoVoTransferContract.View2>> walletPresenterProvider) {
        return new DranoVoConfirmTransferActivity_MembersInjector(transferPresenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(DranoVoConfirmTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.transferPresenter = transferPresenterProvider.get();
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
