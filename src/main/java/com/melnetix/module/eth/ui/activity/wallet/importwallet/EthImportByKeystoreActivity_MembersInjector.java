/*
 * Fills the injectable fields of a keystore-import activity from two Dagger providers. The static
 * create method builds the injector from those providers. injectMembers runs once the activity
 * object exists: it pulls one value from each provider and writes them into the activity's
 * presenter and basePresenter fields.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EthImportByKeystoreActivity_MembersInjector implements
        MembersInjector<EthImportByKeystoreActivity> {

    /**
     * get is called on this provider at every injectMembers call, so the provider, not this class,
     * decides whether instances are shared.
     */
    private final Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

    public EthImportByKeystoreActivity_MembersInjector(
            Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider
            , Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsPresenterProvider = analyticsPresenterProvider;
    }

    public static MembersInjector<EthImportByKeystoreActivity> create(
            Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>>
                    presenterProvider
            , Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        return new EthImportByKeystoreActivity_MembersInjector(presenterProvider, analyticsPresenterProvider);
    }

    @Override
    public void injectMembers(EthImportByKeystoreActivity instance) {
        // A null activity is rejected here with a clear message, before any field write is
        // attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        // The analytics presenter goes into the field named basePresenter.
        instance.basePresenter = analyticsPresenterProvider.get();
    }
}
