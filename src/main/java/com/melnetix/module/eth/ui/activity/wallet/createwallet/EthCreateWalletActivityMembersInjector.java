/*
 * Fills the two injected presenter fields of EthCreateWalletActivity from providers held since
 * construction. injectMembers sets both fields, while the two static helpers each set one field
 * from a provider passed in.
 */
package com.melnetix.module.eth.ui.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EthCreateWalletActivityMembersInjector implements MembersInjector<EthCreateWalletActivity> {
    private final Provider<EthCreateWalletPresenter<EthCreateWalletContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

    public EthCreateWalletActivityMembersInjector(
            Provider<EthCreateWalletPresenter<EthCreateWalletContract.View2>> presenterProvider
            , Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.appLogPresenterProvider = appLogPresenterProvider;
    }


    @Override
    public void injectMembers(EthCreateWalletActivity instance) {
        // A null activity fails at once with NullPointerException instead of on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the providers again, so whether the activity gets a fresh or a shared
            // presenter depends on the provider's scope.
            instance.presenter = this.presenterProvider.get();
            instance.appLogPresenter = this.appLogPresenterProvider.get();
        }
    }


    /**
     * Static factory that only forwards to the constructor.
     */
    public static MembersInjector<EthCreateWalletActivity> create(
            Provider<EthCreateWalletPresenter<EthCreateWalletContract.View2>> presenterProvider
            , Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider
    ) {
        return new EthCreateWalletActivityMembersInjector(presenterProvider, appLogPresenterProvider);
    }


    /**
     * Sets just this one field by calling get() on the given provider.
     */
    public static void injectPresenter(EthCreateWalletActivity instance, Provider<EthCreateWalletPresenter<EthCreateWalletContract.View2>> presenter) {
        instance.presenter = presenter.get();
    }

    public static void injectAppLogPresenter(EthCreateWalletActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenter) {
        instance.appLogPresenter = presenter.get();
    }


}
