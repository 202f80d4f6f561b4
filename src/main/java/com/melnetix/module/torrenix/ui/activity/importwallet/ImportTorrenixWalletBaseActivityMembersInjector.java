/*
 * Fills the two injected fields of ImportTorrenixWalletBaseActivity, presenter and logPresenter,
 * from two Providers. The constructor or create stores the providers. injectMembers calls get() on
 * each provider once per activity, so whether an activity shares a presenter with others depends
 * on the providers passed in. The static inject methods each set one field on their own and skip
 * the null check.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

/**
 * Sets the injected fields of ImportTorrenixWalletBaseActivity from the given providers.
 */
public final class ImportTorrenixWalletBaseActivityMembersInjector implements MembersInjector<ImportTorrenixWalletBaseActivity> {
    private final Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseAnalyticsPresenterProvider;

    public ImportTorrenixWalletBaseActivityMembersInjector(Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseAnalyticsPresenterProvider) {

        this.presenterProvider = presenterProvider;
        this.baseAnalyticsPresenterProvider = baseAnalyticsPresenterProvider;
    }

    public static MembersInjector<ImportTorrenixWalletBaseActivity> create(Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseAnalyticsPresenterProvider) {

        return new ImportTorrenixWalletBaseActivityMembersInjector(presenterProvider, baseAnalyticsPresenterProvider);
    }

    @Override
    public void injectMembers(ImportTorrenixWalletBaseActivity instance) {
        // A null activity fails at once with NullPointerException, so no field is left half set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            instance.logPresenter = baseAnalyticsPresenterProvider.get();
        }
    }

    /**
     * Sets only presenter; a null instance fails on the field write rather than with the message
     * above.
     */
    public static void injectPresenter(ImportTorrenixWalletBaseActivity instance, Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Although named injectBasePresenter, this sets logPresenter, the same field injectMembers
     * fills from baseAnalyticsPresenterProvider.
     */
    public static void injectBasePresenter(ImportTorrenixWalletBaseActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseAnalyticsPresenterProvider) {
        instance.logPresenter = baseAnalyticsPresenterProvider.get();
    }
}
