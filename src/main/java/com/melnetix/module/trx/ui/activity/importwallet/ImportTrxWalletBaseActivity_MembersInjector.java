/*
 * Fills the two injected fields of ImportTrxWalletBaseActivity from Dagger providers. create wraps
 * the two providers in an injector. Its injectMembers takes one value from each provider and
 * assigns presenterInjector and then appLogTracker. The static injectPresenter and injectBase each
 * set one field from a provider passed in, with no injector instance needed.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class ImportTrxWalletBaseActivity_MembersInjector implements MembersInjector<ImportTrxWalletBaseActivity> {
    private final Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseProvider;

    public ImportTrxWalletBaseActivity_MembersInjector(Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider,
                                                       Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseProvider) {
        this.presenterProvider = presenterProvider;
        this.baseProvider = baseProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ImportTrxWalletBaseActivity importTrxWalletBaseActivity) {
        // A null activity fails at once with NullPointerException, so no field is ever assigned on
        // a missing target.
        if (importTrxWalletBaseActivity != null) {
            importTrxWalletBaseActivity.presenterInjector = this.presenterProvider.get();
            importTrxWalletBaseActivity.appLogTracker = this.baseProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

    public static MembersInjector<ImportTrxWalletBaseActivity> create(Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider,
                                                                      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseProvider) {
        return new ImportTrxWalletBaseActivity_MembersInjector(presenterProvider, baseProvider);
    }

    /**
     * Sets only presenterInjector and leaves appLogTracker as it was, so a caller that needs both
     * fields must also call injectBase or use injectMembers.
     */
    public static void injectPresenter(ImportTrxWalletBaseActivity importTrxWalletBaseActivity,
                                       Provider<ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView>> presenterProvider) {
        importTrxWalletBaseActivity.presenterInjector = presenterProvider.get();
    }

    /**
     * Counterpart to injectPresenter that sets only appLogTracker.
     */
    public static void injectBase(ImportTrxWalletBaseActivity importTrxWalletBaseActivity,
                                  Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> baseProvider) {
        importTrxWalletBaseActivity.appLogTracker = baseProvider.get();
    }
}
