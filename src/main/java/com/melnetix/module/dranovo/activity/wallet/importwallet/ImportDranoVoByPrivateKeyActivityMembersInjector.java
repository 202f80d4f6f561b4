package com.melnetix.module.dranovo.activity.wallet.importwallet;

import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportDranoVoByPrivateKeyActivityMembersInjector implements MembersInjector<ImportDranoVoByPrivateKeyActivity> {
    private final Provider<CreateDranoVoWalletPresenter<CreateWalletContract.CreateWalletViewContract>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

    public ImportDranoVoByPrivateKeyActivityMembersInjector(
            Provider<CreateDranoVoWalletPresenter<CreateWalletContract.CreateWalletViewContract>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsPresenterProvider = analyticsPresenterProvider;
    }

    public static MembersInjector<ImportDranoVoByPrivateKeyActivity> create(
            Provider<CreateDranoVoWalletPresenter<CreateWalletContract.CreateWalletViewContract>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        return new ImportDranoVoByPrivateKeyActivityMembersInjector(presenterProvider, analyticsPresenterProvider);
    }

    @Override
    public void injectMembers(ImportDranoVoByPrivateKeyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.analyticsPresenter = analyticsPresenterProvider.get();
    }
}
