package com.melnetix.module.eosforce.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

/**
 * Dagger injector for SoltaRixTransationDetailActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixTransationDetailActivity_MembersInjector implements MembersInjector<SoltaRixTransationDetailActivity> {
    private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> transactionDetailPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;
    private final Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider;

    public SoltaRixTransationDetailActivity_MembersInjector(
            Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> transactionDetailPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider,
            Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        this.transactionDetailPresenterProvider = transactionDetailPresenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
        this.bannerPresenterProvider = bannerPresenterProvider;
    }

    public static MembersInjector<SoltaRixTransationDetailActivity> create(
            Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> transactionDetailPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider,
            Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider) {
        return new SoltaRixTransationDetailActivity_MembersInjector(transactionDetailPresenterProvider, appLogPresenterProvider, bannerPresenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixTransationDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.transactionDetailPresenter = transactionDetailPresenterProvider.get();
        instance.appLogPresenter = appLogPresenterProvider.get();
        instance.bannerPresenter = bannerPresenterProvider.get();
    }
}
