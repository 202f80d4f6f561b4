/*
 * Dagger members injector for NasImportWalletBaseActivity: it writes an ImportWalletPresenter into
 * importPresenter and an AnalyticsPresenter into appLogger. injectMembers sets both fields from
 * their providers in one step. The static injectPresenter and injectBasePresenter methods set one
 * field each. The target fields cannot be private, because this class assigns them directly.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class NasImportWalletBaseActivityInjector implements MembersInjector<NasImportWalletBaseActivity> {

    private final Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    public NasImportWalletBaseActivityInjector(Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
                                               Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider){
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    @Override
    public void injectMembers(NasImportWalletBaseActivity instance) {
        // A null target fails fast with a NullPointerException before either provider is asked for
        // a value.
        if(instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");

        instance.importPresenter = presenterProvider.get();
        instance.appLogger = basePresenterProvider.get();
    }

    public static MembersInjector<NasImportWalletBaseActivity> create(Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
                                                                      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider){
        return new NasImportWalletBaseActivityInjector(presenterProvider, basePresenterProvider);
    }

    /**
     * These static helpers take the target directly and do not check it for null.
     */
    public static void injectPresenter(NasImportWalletBaseActivity instance, Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider){
        instance.importPresenter = presenterProvider.get();
    }

    public static void injectBasePresenter(NasImportWalletBaseActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider){
        instance.appLogger = basePresenterProvider.get();
    }
}
