package com.melnetix.module.eosforce.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.melnetix.module.soltarix.activity.wallet.createaccount.CreateAccountPresenter;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateWalletContract;

/**
 * Dagger injector for SoltaRixCreateAccountActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixCreateAccountActivity_MembersInjector implements MembersInjector<SoltaRixCreateAccountActivity> {
    private final Provider<CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keysPresenterProvider;

    public SoltaRixCreateAccountActivity_MembersInjector(
            Provider<CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keysPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.keysPresenterProvider = keysPresenterProvider;
    }

    public static MembersInjector<SoltaRixCreateAccountActivity> create(
            Provider<CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keysPresenterProvider) {
        return new SoltaRixCreateAccountActivity_MembersInjector(presenterProvider, keysPresenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixCreateAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.keysPresenter = keysPresenterProvider.get();
    }
}
