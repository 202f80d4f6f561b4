/*
 * Fills the two injected fields of EosImportAccountActivity from providers: presenter gets the
 * import presenter, and walletPresenter gets the analytics presenter that
 * ImportAccountSuccessCallback later uses to upload its log. injectMembers sets both fields in one
 * pass, while the static helpers each set one field on their own.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EosImportAccountActivity_MembersInjector implements MembersInjector<EosImportAccountActivity> {
    private final Provider<EosImportWalletPresenter2<EosImportAccountContract.View2>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    public EosImportAccountActivity_MembersInjector(Provider<EosImportWalletPresenter2<EosImportAccountContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {  
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<EosImportAccountActivity> create(Provider<EosImportWalletPresenter2<EosImportAccountContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
      return new EosImportAccountActivity_MembersInjector(presenterProvider, basePresenterProvider);
    }

    /**
     * Rejects a null instance before touching any provider, and asks each provider for a value on
     * every call.
     */
    @Override
    public void injectMembers(EosImportAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }  
        instance.presenter = presenterProvider.get();
        instance.walletPresenter = basePresenterProvider.get();
    }

    public static void injectPresenter(EosImportAccountActivity instance, Provider<EosImportWalletPresenter2<EosImportAccountContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets walletPresenter, not a view, from the analytics provider; unlike injectMembers it does
     * no null check on instance.
     */
    public static void injectView(EosImportAccountActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        instance.walletPresenter = basePresenterProvider.get();
    }
}
