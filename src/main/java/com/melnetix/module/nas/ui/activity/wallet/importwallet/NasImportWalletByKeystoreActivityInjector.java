/*
 * Performs the same injection for NasImportWalletByKeystoreActivity. injectMembers first rejects a
 * null target with a NullPointerException, then fills importPresenter from the presenter provider
 * and appLogger from the analytics presenter provider. create wraps the two providers in a new
 * injector; unlike the base-activity injector, this class has no single-field static helpers.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class NasImportWalletByKeystoreActivityInjector implements MembersInjector<NasImportWalletByKeystoreActivity> {

    private final Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    public NasImportWalletByKeystoreActivityInjector(Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
                                                     Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider){
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    @Override
    public void injectMembers(NasImportWalletByKeystoreActivity instance) {
        if(instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");

        // The providers are asked again on each call, so injecting twice may replace these fields
        // with other instances, depending on how the providers are scoped.
        instance.importPresenter = presenterProvider.get();
        instance.appLogger = basePresenterProvider.get();
    }

    public static MembersInjector<NasImportWalletByKeystoreActivity> create(Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
                                                                            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider){
        return new NasImportWalletByKeystoreActivityInjector(presenterProvider, basePresenterProvider);
    }
}
