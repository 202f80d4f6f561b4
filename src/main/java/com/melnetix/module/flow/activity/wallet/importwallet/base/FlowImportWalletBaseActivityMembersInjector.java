/*
 * Dagger members injector for FlowImportWalletBaseActivity that sets its two injected fields, the
 * import presenter and the analytics presenter, from separate providers. injectMembers fills both
 * at once, and the static helpers fill one field each. Each call fetches a new value from the
 * provider, so sharing depends on how the providers are scoped.
 */
package com.melnetix.module.flow.activity.wallet.importwallet.base;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class FlowImportWalletBaseActivityMembersInjector implements MembersInjector<FlowImportWalletBaseActivity> {
    private final Provider<FlowImportWalletBasePresenter<FlowImportWalletContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

    public FlowImportWalletBaseActivityMembersInjector(Provider<FlowImportWalletBasePresenter<FlowImportWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }

    public static MembersInjector<FlowImportWalletBaseActivity> create(Provider<FlowImportWalletBasePresenter<FlowImportWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        return new FlowImportWalletBaseActivityMembersInjector(presenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(FlowImportWalletBaseActivity instance) {
        // A null target is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Both fields are set here; initInjector in the activity calls attachView on each of
            // them right after this injection.
            instance.presenter = this.presenterProvider.get();
            instance.walletPresenter = this.walletPresenterProvider.get();
        }
    }

    /**
     * Sets only the import presenter, leaving walletPresenter as it was.
     */
    public static void injectPresenter(FlowImportWalletBaseActivity instance, Provider<FlowImportWalletBasePresenter<FlowImportWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the analytics presenter, leaving the import presenter as it was.
     */
    public static void injectWalletPresenter(FlowImportWalletBaseActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
