package com.melnetix.module.cosmos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletContract;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Supplies TerraImportByPrivatekeyActivity with its two presenters; initInjector relies on both
 * being set before it calls attachView.
 */
public final class TerraImportByPrivatekeyActivityMembersInjector implements MembersInjector<TerraImportByPrivatekeyActivity> {
    private final Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

    public TerraImportByPrivatekeyActivityMembersInjector(Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        this.walletPresenterProvider = walletPresenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
    }

    public static MembersInjector<TerraImportByPrivatekeyActivity> create(Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        return new TerraImportByPrivatekeyActivityMembersInjector(walletPresenterProvider, appLogPresenterProvider);
    }

    @Override
    public void injectMembers(TerraImportByPrivatekeyActivity instance) {
        // A null activity is refused before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Both fields come from fresh provider calls, so instance sharing depends on the
            // providers' scope.
            instance.walletPresenter = this.walletPresenterProvider.get();
            instance.appLogPresenter = this.appLogPresenterProvider.get();
        }
    }

    /**
     * Sets walletPresenter alone; the analytics field keeps its current value.
     */
    public static void injectWalletPresenter(TerraImportByPrivatekeyActivity instance, Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }

    public static void injectAppLogPresenter(TerraImportByPrivatekeyActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        instance.appLogPresenter = appLogPresenterProvider.get();
    }
}
