/*
 * Dagger members injector that fills the three presenter fields of SolanaTransationDetailActivity
 * from providers. injectMembers sets all three, and each static helper sets one. presenter gets
 * the ExplorerPresenterImpl. bannerPresenter gets the AnalyticsPresenter from
 * transactionPresenterProvider. explorerPresenter gets the BannerPresenter from
 * bannerPresenterProvider.
 */
package com.melnetix.module.solana.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class SolanaTransationDetailActivity_MembersInjector implements MembersInjector<SolanaTransationDetailActivity> {
    private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>  transactionPresenterProvider;
    private final Provider<BannerPresenter<BannerContract.BannerView>>           bannerPresenterProvider;

    public SolanaTransationDetailActivity_MembersInjector(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.transactionPresenterProvider = transactionPresenterProvider;
        this.bannerPresenterProvider = bannerPresenterProvider;
    }

    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<SolanaTransationDetailActivity> create(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        return new SolanaTransationDetailActivity_MembersInjector(presenterProvider, transactionPresenterProvider, bannerPresenterProvider);
    }

    @Override
    public void injectMembers(SolanaTransationDetailActivity instance) {
        // Rejects a null activity before any provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These fields must be set before initInjector calls attachView on them.
        instance.presenter = presenterProvider.get();
        // The AnalyticsPresenter goes into bannerPresenter, the field the banner click handler
        // logs through.
        instance.bannerPresenter = transactionPresenterProvider.get();
        // The BannerPresenter goes into explorerPresenter, on which initViews calls loadBanner.
        instance.explorerPresenter = bannerPresenterProvider.get();
    }

    public static void injectPresenter(SolanaTransationDetailActivity instance, Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only bannerPresenter, from the analytics provider.
     */
    public static void injectTransactionPresenter(SolanaTransationDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider) {
        instance.bannerPresenter = transactionPresenterProvider.get();
    }

    /**
     * Sets only explorerPresenter, from the banner provider.
     */
    public static void injectBannerPresenter(SolanaTransationDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        instance.explorerPresenter = bannerPresenterProvider.get();
    }
}
