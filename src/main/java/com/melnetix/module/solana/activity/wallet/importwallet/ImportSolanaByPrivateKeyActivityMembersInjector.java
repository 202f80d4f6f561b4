package com.melnetix.module.solana.activity.wallet.importwallet;

import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletContract;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportSolanaByPrivateKeyActivityMembersInjector implements MembersInjector<ImportSolanaByPrivateKeyActivity> {
    private final Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> walletPresenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

    public ImportSolanaByPrivateKeyActivityMembersInjector(
            Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> walletPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        this.walletPresenterProvider = walletPresenterProvider;
        this.analyticsPresenterProvider = analyticsPresenterProvider;
    }

    public static MembersInjector<ImportSolanaByPrivateKeyActivity> create(
            Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> walletPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        return new ImportSolanaByPrivateKeyActivityMembersInjector(walletPresenterProvider, analyticsPresenterProvider);
    }

    @Override
    public void injectMembers(ImportSolanaByPrivateKeyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.walletPresenter = walletPresenterProvider.get();
        instance.analyticsPresenter = analyticsPresenterProvider.get();
    }
}
