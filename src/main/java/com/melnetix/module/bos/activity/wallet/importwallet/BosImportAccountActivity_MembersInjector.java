/*
 * Supplies a BosImportAccountActivity with its two presenters by taking one value from each held
 * provider. injectMembers rejects a null activity, then sets accountPresenter from the
 * import-account provider and importPresenter from the analytics provider. The static
 * injectPresenter and injectSupportPresenter set the same fields one at a time and skip the null
 * check. create only wraps the two providers, so nothing is fetched until an injection runs.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import dagger.MembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class BosImportAccountActivity_MembersInjector
        implements MembersInjector<BosImportAccountActivity> {

    /**
     * Source for the activity's accountPresenter field, queried once per injection.
     */
    private final javax.inject.Provider<ImportAccountPresenter<ImportAccountContract.View2>>
            presenterProvider;

    /**
     * Source for the activity's importPresenter field; it yields the analytics presenter that
     * ImportWalletSuccessCallback uses to upload the import log.
     */
    private final javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            supportPresenterProvider;

    public BosImportAccountActivity_MembersInjector(
            javax.inject.Provider<ImportAccountPresenter<ImportAccountContract.View2>>
                    presenterProvider,
            javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
                    supportPresenterProvider) {

        this.presenterProvider = presenterProvider;
        this.supportPresenterProvider = supportPresenterProvider;
    }

    public static MembersInjector<BosImportAccountActivity> create(
            javax.inject.Provider<ImportAccountPresenter<ImportAccountContract.View2>>
                    presenterProvider,
            javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
                    supportPresenterProvider) {
        return new BosImportAccountActivity_MembersInjector(
                presenterProvider, supportPresenterProvider);
    }

    @Override
    public void injectMembers(BosImportAccountActivity instance) {
        // Checked before either provider is queried, so a null activity costs no presenter
        // lookups.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountPresenter = presenterProvider.get();
        instance.importPresenter = supportPresenterProvider.get();
    }

    public static void injectPresenter(
            BosImportAccountActivity instance,
            javax.inject.Provider<ImportAccountPresenter<ImportAccountContract.View2>>
                    presenterProvider) {
        instance.accountPresenter = presenterProvider.get();
    }

    public static void injectSupportPresenter(
            BosImportAccountActivity instance,
            javax.inject.Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
                    supportPresenterProvider) {
        instance.importPresenter = supportPresenterProvider.get();
    }
}
