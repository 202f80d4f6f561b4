/*
 * Assigns an explorer presenter, an analytics presenter and a banner presenter to an
 * EosTransationDetailActivity from three providers. The providers are stored by the constructor or
 * by create. injectMembers fills all three fields in one call. The three static helpers each set
 * one field from the provider passed in, so a caller can fill a single field without building this
 * object.
 */
package com.melnetix.module.eos.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class EosTransationDetailActivity_MembersInjector implements MembersInjector<EosTransationDetailActivity> {
    /**
     * Feeds the activity's field named presenter; the other two providers are described at the
     * assignments in injectMembers.
     */
    private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider;

    private final Provider<BannerPresenter<BannerContract.BannerView>> modelProvider;

    public EosTransationDetailActivity_MembersInjector(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider, Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
        this.presenterProvider = presenterProvider;
        this.serviceProvider = serviceProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Stores the providers as given, with no null check; a null provider only shows up as a
     * NullPointerException when its get() is called.
     */
    public static MembersInjector<EosTransationDetailActivity> create(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider, Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
        return new EosTransationDetailActivity_MembersInjector(presenterProvider, serviceProvider, modelProvider);
    }

    @Override
    public void injectMembers(EosTransationDetailActivity instance) {
        // A null activity is rejected before any provider's get() runs, so no presenter is created
        // for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // analyticsPresenter receives the AnalyticsPresenter from serviceProvider, and
            // bannerPresenter receives the BannerPresenter from modelProvider.
            instance.presenter = this.presenterProvider.get();
            instance.analyticsPresenter = this.serviceProvider.get();
            instance.bannerPresenter = this.modelProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these helpers do not check instance for null; the provider's get()
     * still runs before the null field write throws.
     */
    public static void injectAnalyticsPresenter(EosTransationDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
        instance.analyticsPresenter = serviceProvider.get();
    }

    public static void injectBannerPresenter(EosTransationDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> modelProvider) {
        instance.bannerPresenter = modelProvider.get();
    }

    public static void injectPresenter(EosTransationDetailActivity instance, Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
