/*
 * Fills the injected fields of ImportTrxWalletByPrivateKeyActivity from two Dagger providers.
 * injectMembers assigns presenterInjector and appLogTracker, then presenterInjector2, drawing on
 * the presenter provider twice. The static injectPresenter sets only presenterInjector2.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class ImportTrxWalletByPrivateKeyActivity_MembersInjector implements MembersInjector<ImportTrxWalletByPrivateKeyActivity> {
    private final Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseProvider;

    public ImportTrxWalletByPrivateKeyActivity_MembersInjector(Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider,
                                                               Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseProvider) {
        this.presenterProvider = presenterProvider;
        this.baseProvider = baseProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ImportTrxWalletByPrivateKeyActivity importTrxWalletByPrivateKeyActivity) {
        // A null activity throws NullPointerException before any field is set.
        if (importTrxWalletByPrivateKeyActivity != null) {
            importTrxWalletByPrivateKeyActivity.presenterInjector = this.presenterProvider.get();
            importTrxWalletByPrivateKeyActivity.appLogTracker = this.baseProvider.get();
            // This is a second get call on the same provider, and each get may return a new
            // presenter. Whether presenterInjector2 ends up as the same object as
            // presenterInjector depends on how that provider is bound.
            importTrxWalletByPrivateKeyActivity.presenterInjector2 = this.presenterProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    public static MembersInjector<ImportTrxWalletByPrivateKeyActivity> create(Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider,
                                                                              Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseProvider) {
        return new ImportTrxWalletByPrivateKeyActivity_MembersInjector(presenterProvider, baseProvider);
    }

    /**
     * Unlike the base-class injector's method of the same name, this one assigns
     * presenterInjector2 and leaves presenterInjector and appLogTracker untouched.
     */
    public static void injectPresenter(ImportTrxWalletByPrivateKeyActivity importTrxWalletByPrivateKeyActivity,
                                       Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider) {
        importTrxWalletByPrivateKeyActivity.presenterInjector2 = presenterProvider.get();
    }
}
