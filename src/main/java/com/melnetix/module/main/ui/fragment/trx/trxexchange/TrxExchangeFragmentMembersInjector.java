/*
 * Sets the two presenter fields of the exchange fragment from Dagger providers. It can fill both
 * at once through injectMembers, or one field at a time through the static helpers.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchange;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class TrxExchangeFragmentMembersInjector implements MembersInjector<TrxExchangeFragment> {
    /**
     * Supplies the exchange presenter written to exchangePresenter; the second provider supplies
     * the analytics presenter written to appLogPresenter.
     */
    private final Provider<TrxExchangePresenter<TrxExchangeContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider;

    public TrxExchangeFragmentMembersInjector(Provider<TrxExchangePresenter<TrxExchangeContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.secondPresenterProvider = secondPresenterProvider;
    }

    /**
     * Rejects a null fragment before touching its fields. Each call asks both providers anew, so
     * what gets injected depends on how the providers are scoped.
     */
    @Override
    public void injectMembers(TrxExchangeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.exchangePresenter = presenterProvider.get();
        instance.appLogPresenter = secondPresenterProvider.get();
    }

    /**
     * Only wraps the two providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<TrxExchangeFragment> create(
            Provider<TrxExchangePresenter<TrxExchangeContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
        return new TrxExchangeFragmentMembersInjector(presenterProvider, secondPresenterProvider);
    }

    /**
     * Assigns just the exchange presenter and leaves appLogPresenter as it is;
     * injectSecondPresenter does the same for the other field.
     */
    public static void injectPresenter(TrxExchangeFragment instance,
                                       Provider<TrxExchangePresenter<TrxExchangeContract.View2>> presenterProvider) {
        instance.exchangePresenter = presenterProvider.get();
    }


    public static void injectSecondPresenter(TrxExchangeFragment instance,
                                       Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondPresenterProvider) {
        instance.appLogPresenter = secondPresenterProvider.get();
    }

}
