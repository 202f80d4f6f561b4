/*
 * Fills the two presenter fields of YasImportAccountActivity from providers: accountPresenter for
 * the import flow, and walletPresenter, which ImportSuccessListener uses to upload its log.
 * injectMembers sets both fields and rejects a null activity. Each static inject method sets one
 * field and has no explicit null check.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class YasImportAccountActivity_MembersInjector implements MembersInjector<YasImportAccountActivity> {
    /**
     * Supplies the import presenter that ends up in accountPresenter.
     */
    private final Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider;
    /**
     * Supplies the analytics presenter that ends up in walletPresenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    public YasImportAccountActivity_MembersInjector(
            Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<YasImportAccountActivity> create(
            Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        return new YasImportAccountActivity_MembersInjector(
                presenterProvider,
                basePresenterProvider);
    }

    @Override
    public void injectMembers(YasImportAccountActivity instance) {
        // A null activity fails here with an explicit message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the providers again, so injecting the same activity twice can replace
            // both presenters.
            instance.accountPresenter = presenterProvider.get();
            instance.walletPresenter = basePresenterProvider.get();
        }
    }

    /**
     * Sets only accountPresenter; a null instance fails with a NullPointerException on the field
     * write.
     */
    public static void injectPresenter(YasImportAccountActivity instance, Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider) {
        instance.accountPresenter = presenterProvider.get();
    }

    public static void injectBasePresenter(YasImportAccountActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        instance.walletPresenter = basePresenterProvider.get();
    }
}
