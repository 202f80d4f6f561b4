/*
 * Fills the injectable fields of a mnemonic-import activity from two Dagger providers. create
 * wraps the providers in a new injector. injectMembers asks each provider for a value and assigns
 * it to the activity's presenter and basePresenter fields.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EthImportByMnActivity_MembersInjector implements
        MembersInjector<EthImportByMnActivity> {

    private final Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider;

    /**
     * Supplies the value stored in basePresenter. The type parameter ties it to the analytics view
     * contract.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

    public EthImportByMnActivity_MembersInjector(
            Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>> presenterProvider
            , Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsPresenterProvider = analyticsPresenterProvider;
    }

    public static MembersInjector<EthImportByMnActivity> create(
            Provider<EthImportWalletPresenter<ImportWalletContract.ImportWalletView>>
                    presenterProvider
            , Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
        return new EthImportByMnActivity_MembersInjector(presenterProvider, analyticsPresenterProvider);
    }

    @Override
    public void injectMembers(EthImportByMnActivity instance) {
        // Rejects a null target up front, so neither provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        // The import presenter is assigned first, then the analytics presenter. Each comes from
        // its own provider.
        instance.basePresenter = analyticsPresenterProvider.get();
    }

}
