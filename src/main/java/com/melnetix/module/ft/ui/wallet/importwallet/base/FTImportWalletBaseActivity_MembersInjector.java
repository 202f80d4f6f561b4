/*
 * Fills the two injected fields of the import base activity from providers given at construction.
 * The instance method sets both fields in one call, while each static helper sets a single field,
 * so a caller can inject one dependency alone. The activity receives whatever each provider
 * returns on that call, so whether presenters are shared or reused is decided by the providers,
 * not here.
 */
package com.melnetix.module.ft.ui.wallet.importwallet.base;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class FTImportWalletBaseActivity_MembersInjector implements MembersInjector<FTImportWalletBaseActivity> {
    private final Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider;

    public FTImportWalletBaseActivity_MembersInjector(
            Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider) {
        this.presenterProvider = presenterProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    public static MembersInjector<FTImportWalletBaseActivity> create(
            Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider) {
        return new FTImportWalletBaseActivity_MembersInjector(presenterProvider, appLoggerProvider);
    }

    @Override
    public void injectMembers(FTImportWalletBaseActivity instance) {
        // Only this path rejects a null target with a clear message; the static helpers below
        // assign straight to the given instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is called once per injection, so injecting the same activity twice
        // replaces both fields with whatever the providers return the second time.
        instance.presenter = presenterProvider.get();
        instance.appLogger = appLoggerProvider.get();
    }

    public static void injectPresenter(FTImportWalletBaseActivity instance,
                                       Provider<ImportWalletPresenter<ImportWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectAppLogger(FTImportWalletBaseActivity instance,
                                       Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLoggerProvider) {
        instance.appLogger = appLoggerProvider.get();
    }
}
