package com.melnetix.module.near.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class CreateNearWalletActivityMembersInjector implements MembersInjector<CreateNearWalletActivity> {
    private final Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

    public CreateNearWalletActivityMembersInjector(
            Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }

    public static MembersInjector<CreateNearWalletActivity> create(
            Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        return new CreateNearWalletActivityMembersInjector(presenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(CreateNearWalletActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
