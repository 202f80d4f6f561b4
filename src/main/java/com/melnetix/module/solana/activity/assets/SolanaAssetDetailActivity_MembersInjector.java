/*
 * Fills the two presenter fields of SolanaAssetDetailActivity from Dagger providers. injectMembers
 * sets both at once, and each static helper sets one. transactionPresenter receives the value of
 * presenterProvider, a SolanaAssetPresenter. tokenAccountPresenter receives the value of
 * transactionPresenterProvider, an AnalyticsPresenter.
 */
package com.melnetix.module.solana.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class SolanaAssetDetailActivity_MembersInjector implements MembersInjector<SolanaAssetDetailActivity> {
    private final Provider<SolanaAssetPresenter<AssetContract.AssetViewContract>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>   transactionPresenterProvider;

    public SolanaAssetDetailActivity_MembersInjector(Provider<SolanaAssetPresenter<AssetContract.AssetViewContract>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.transactionPresenterProvider = transactionPresenterProvider;
    }

    public static MembersInjector<SolanaAssetDetailActivity> create(Provider<SolanaAssetPresenter<AssetContract.AssetViewContract>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider) {
        return new SolanaAssetDetailActivity_MembersInjector(presenterProvider, transactionPresenterProvider);
    }

    @Override
    public void injectMembers(SolanaAssetDetailActivity instance) {
        // A null activity is rejected before any provider is asked, so no presenter is created for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether the activity gets a shared or a fresh
        // presenter depends on how those providers are bound.
        instance.transactionPresenter = presenterProvider.get();
        instance.tokenAccountPresenter = transactionPresenterProvider.get();
    }

    /**
     * Sets only transactionPresenter and leaves tokenAccountPresenter untouched.
     */
    public static void injectPresenter(SolanaAssetDetailActivity instance, Provider<SolanaAssetPresenter<AssetContract.AssetViewContract>> presenterProvider) {
        instance.transactionPresenter = presenterProvider.get();
    }

    /**
     * Sets only tokenAccountPresenter.
     */
    public static void injectTransactionPresenter(SolanaAssetDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider) {
        instance.tokenAccountPresenter = transactionPresenterProvider.get();
    }
}
