/*
 * Fills the two @Inject fields of ImportBtcWalletBaseActivity from a pair of providers.
 * injectMembers asks each provider for one value per call and assigns both fields. The static
 * injectPresenter and injectAnalyticsPresenter each set one field from the provider they are
 * given. create is a plain factory for the injector.
 */
package com.melnetix.module.btc.ui.activity.importwallet.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportBtcWalletBaseActivity_MembersInjector implements MembersInjector<ImportBtcWalletBaseActivity> {

    private final Provider<ImportBtcWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;
    public ImportBtcWalletBaseActivity_MembersInjector(Provider<ImportBtcWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider,
                                                       Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsPresenterProvider = analyticsPresenterProvider;
    }

    /**
     * Sets only the presenter field and leaves the analytics field as it was.
     */
    public static void injectPresenter(ImportBtcWalletBaseActivity instance, Provider<ImportBtcWalletPresenter<ImportWalletContract.ImportWalletView>> provider) {
        instance.presenter = provider.get();
    }

    /**
     * Takes the same two providers as the constructor, in the same order: presenter first,
     * analytics second.
     */
    public static MembersInjector<ImportBtcWalletBaseActivity> create(Provider<ImportBtcWalletPresenter<ImportWalletContract.ImportWalletView>> provider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider1) {
        return new ImportBtcWalletBaseActivity_MembersInjector(provider, provider1);
    }

    @Override
    public void injectMembers(ImportBtcWalletBaseActivity instance) {
        // A null activity fails at once with NullPointerException, before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            instance.analyticsPresenter = analyticsPresenterProvider.get();
        }
    }

    /**
     * Sets only the analytics field; it is the counterpart of injectPresenter.
     */
    public static void injectAnalyticsPresenter(ImportBtcWalletBaseActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
        instance.analyticsPresenter = provider.get();
    }
}
