/*
 * Dagger members injector that fills the two presenter fields of TelosImportAccountActivity from
 * their providers: the import presenter goes into presenter and the analytics presenter into
 * walletPresenter. injectMembers sets both at once, while the static helpers set one field each.
 * Each assignment takes whatever the provider's get() returns at that call.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class ImportAccountActivity_MembersInjector implements MembersInjector<TelosImportAccountActivity> {

    private final Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider;

    public ImportAccountActivity_MembersInjector(
            Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.otherPresenterProvider = otherPresenterProvider;
    }

    public static MembersInjector<TelosImportAccountActivity> create(Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider) {
        return new ImportAccountActivity_MembersInjector(presenterProvider, otherPresenterProvider);
    }

    @Override
    public void injectMembers(TelosImportAccountActivity instance) {
        // Fails fast with a descriptive message on a null activity instead of letting the field
        // assignments fail.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Must run before the activity uses either field; ImportAccountCallback reads
        // walletPresenter when an import finishes.
        instance.presenter = presenterProvider.get();
        instance.walletPresenter = otherPresenterProvider.get();

    }

    /**
     * Sets only presenter and leaves walletPresenter alone; unlike injectMembers it has no null
     * check on instance.
     */
    public static void injectPresenter(TelosImportAccountActivity instance, Provider<ImportAccountPresenter<ImportAccountContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Same as injectPresenter, but for the analytics presenter field.
     */
    public static void injectOtherPresenter(TelosImportAccountActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider) {
        instance.walletPresenter  = otherPresenterProvider.get();
    }
}
