package com.melnetix.module.cosmos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletContract;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Fills the two presenter fields of CosmosImportByMnActivity from its providers. The fields are
 * written directly, so they must stay non-private.
 */
public final class CosmosImportByMnActivityMembersInjector implements MembersInjector<CosmosImportByMnActivity> {
    private final Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

    public CosmosImportByMnActivityMembersInjector(Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        this.walletPresenterProvider = walletPresenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
    }

    public static MembersInjector<CosmosImportByMnActivity> create(Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        return new CosmosImportByMnActivityMembersInjector(walletPresenterProvider, appLogPresenterProvider);
    }

    @Override
    public void injectMembers(CosmosImportByMnActivity instance) {
        // A null activity fails here instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the providers again, so whether two activities share a presenter
            // depends on the providers' scope.
            instance.createWalletPresenter = this.walletPresenterProvider.get();
            instance.appLogPresenter = this.appLogPresenterProvider.get();
        }
    }

    /**
     * Sets only walletPresenter and leaves appLogPresenter as it was.
     */
    public static void injectWalletPresenter(CosmosImportByMnActivity instance, Provider<CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2>> walletPresenterProvider) {
        instance.createWalletPresenter = walletPresenterProvider.get();
    }

    public static void injectAppLogPresenter(CosmosImportByMnActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
        instance.appLogPresenter = appLogPresenterProvider.get();
    }
}
