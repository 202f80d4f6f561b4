package com.melnetix.module.soltarix.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Dagger injector for SoltaRixImportAccountActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixImportAccountActivity_MembersInjector implements MembersInjector<SoltaRixImportAccountActivity> {
    private final Provider<SoltaRixImportAccountPresenter<SoltaRixImportAccountContract.SoltaRixImportAccountView>> accountPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> importPresenterProvider;

    public SoltaRixImportAccountActivity_MembersInjector(
            Provider<SoltaRixImportAccountPresenter<SoltaRixImportAccountContract.SoltaRixImportAccountView>> accountPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> importPresenterProvider) {
        this.accountPresenterProvider = accountPresenterProvider;
        this.importPresenterProvider = importPresenterProvider;
    }

    public static MembersInjector<SoltaRixImportAccountActivity> create(
            Provider<SoltaRixImportAccountPresenter<SoltaRixImportAccountContract.SoltaRixImportAccountView>> accountPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> importPresenterProvider) {
        return new SoltaRixImportAccountActivity_MembersInjector(accountPresenterProvider, importPresenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixImportAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountPresenter = accountPresenterProvider.get();
        instance.importPresenter = importPresenterProvider.get();
    }
}
