package com.melnetix.module.cosmos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletContract;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Writes walletPresenter and appLogPresenter on CosmosImportByPrivateKeyActivity straight from the
 * providers, which needs both fields visible in this package.
 */
public final class CosmosImportByPrivateKeyActivityMembersInjector implements MembersInjector<CosmosImportByPrivateKeyActivity> {
    private final Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

    public CosmosImportByPrivateKeyActivityMembersInjector(Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        this.walletPresenterProvider = walletPresenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
    }

    public static MembersInjector<CosmosImportByPrivateKeyActivity> create(Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        return new CosmosImportByPrivateKeyActivityMembersInjector(walletPresenterProvider, appLogPresenterProvider);
    }

    @Override
    public void injectMembers(CosmosImportByPrivateKeyActivity instance) {
        // Rejects a null target up front with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Providers are queried on every injection; sharing of presenter instances follows
            // from how they are scoped.
            instance.walletPresenter = this.walletPresenterProvider.get();
            instance.importPresenter = this.appLogPresenterProvider.get();
        }
    }

    /**
     * Injects a single field; appLogPresenter is untouched.
     */
    public static void injectWalletPresenter(CosmosImportByPrivateKeyActivity instance, Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }

    public static void injectAppLogPresenter(CosmosImportByPrivateKeyActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        instance.importPresenter = appLogPresenterProvider.get();
    }
}
