/*
 * Dagger members injector that fills the activity's presenter and appLogger fields from two
 * providers. injectMembers sets both in one call, while the static injectPresenter and
 * injectAppLogger each set a single field, and create matches the constructor. Each field gets
 * whatever its provider's get() returns at that moment, so sharing depends on the provider's
 * binding.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet.base;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class CkbImportWalletBaseActivityMembersInjector implements MembersInjector<CkbImportWalletBaseActivity> {

    private final Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogProvider;

    public CkbImportWalletBaseActivityMembersInjector(Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
        this.presenterProvider = presenterProvider;
        this.appLogProvider = provider;
    }

    public static void injectPresenter(CkbImportWalletBaseActivity cosImportWalletBaseActivity, Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> provider) {
        cosImportWalletBaseActivity.presenter = provider.get();
    }

    public static MembersInjector<CkbImportWalletBaseActivity> create(Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
        return new CkbImportWalletBaseActivityMembersInjector(presenterProvider, provider);
    }

    @Override
    public void injectMembers(CkbImportWalletBaseActivity ckbImportWalletBaseActivity) {
        if (ckbImportWalletBaseActivity == null) {
            // A null target is rejected before either provider is queried, so no instance is
            // created for it.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Both fields are protected and this class is in the same package, so they can be
            // assigned directly without reflection.
            ckbImportWalletBaseActivity.presenter = this.presenterProvider.get();
            ckbImportWalletBaseActivity.appLogger = this.appLogProvider.get();
        }
    }

    public static void injectAppLogger(CkbImportWalletBaseActivity cosImportWalletBaseActivity, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> provider) {
        cosImportWalletBaseActivity.appLogger = provider.get();
    }
}
