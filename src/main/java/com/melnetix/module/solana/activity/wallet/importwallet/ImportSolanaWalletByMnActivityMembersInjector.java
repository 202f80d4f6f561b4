package com.melnetix.module.solana.activity.wallet.importwallet;

import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletContract;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportSolanaWalletByMnActivityMembersInjector implements MembersInjector<ImportSolanaWalletByMnActivity> {
    private final Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> walletPresenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

    public ImportSolanaWalletByMnActivityMembersInjector(
            Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> walletPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        this.walletPresenterProvider = walletPresenterProvider;
        this.analyticsPresenterProvider = analyticsPresenterProvider;
    }

    public static MembersInjector<ImportSolanaWalletByMnActivity> create(
            Provider<CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>> walletPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        return new ImportSolanaWalletByMnActivityMembersInjector(walletPresenterProvider, analyticsPresenterProvider);
    }

    @Override
    public void injectMembers(ImportSolanaWalletByMnActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.walletPresenter = walletPresenterProvider.get();
        instance.analyticsPresenter = analyticsPresenterProvider.get();
    }
}
