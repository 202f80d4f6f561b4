/*
 * Dagger members injector for CreateNeoWalletActivity. It holds two providers, and on
 * injectMembers it takes one instance from each and writes them into the activity's presenter and
 * walletPresenter fields. The static inject methods set one field at a time from a given provider,
 * so a caller can fill the fields separately. Each get() call returns whatever instance the
 * provider's scoping gives.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class CreateNeoWalletActivityMembersInjector
        implements MembersInjector<CreateNeoWalletActivity> {
    private final Provider<CreateNeoWalletPresenter<CreateNeoWalletContract.CreateNeoWalletView>>
            presenterProvider;

    /**
     * Its value goes into the activity's walletPresenter field.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

    public CreateNeoWalletActivityMembersInjector(
            Provider<CreateNeoWalletPresenter<CreateNeoWalletContract.CreateNeoWalletView>>
                    presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
    }

    public static MembersInjector<CreateNeoWalletActivity> create(
            Provider<CreateNeoWalletPresenter<CreateNeoWalletContract.CreateNeoWalletView>>
                    presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        return new CreateNeoWalletActivityMembersInjector(presenterProvider, walletPresenterProvider);
    }

    @Override
    public void injectMembers(CreateNeoWalletActivity instance) {
        // A null activity fails fast with NullPointerException before either provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.walletPresenter = walletPresenterProvider.get();
    }

    /**
     * Unlike injectMembers, neither static method checks the instance for null, so a null activity
     * fails at the field write.
     */
    public static void injectPresenter(
            CreateNeoWalletActivity instance,
            Provider<CreateNeoWalletPresenter<CreateNeoWalletContract.CreateNeoWalletView>>
                    presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectWalletPresenter(CreateNeoWalletActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
