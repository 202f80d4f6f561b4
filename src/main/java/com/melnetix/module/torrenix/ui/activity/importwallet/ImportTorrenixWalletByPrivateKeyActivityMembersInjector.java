/*
 * Fills the injected fields of ImportTorrenixWalletByPrivateKeyActivity: presenter and
 * logPresenter, plus privateKeyPresenter. Both presenter fields come from the same provider. get()
 * is called once for each field, so the two fields hold one shared object only if that provider
 * returns the same instance every time.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

/**
 * Sets the injected fields of ImportTorrenixWalletByPrivateKeyActivity, including its second
 * presenter field.
 */
public final class ImportTorrenixWalletByPrivateKeyActivityMembersInjector implements MembersInjector<ImportTorrenixWalletByPrivateKeyActivity> {
    private final Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

    public ImportTorrenixWalletByPrivateKeyActivityMembersInjector(Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {

        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<ImportTorrenixWalletByPrivateKeyActivity> create(Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {

        return new ImportTorrenixWalletByPrivateKeyActivityMembersInjector(presenterProvider, basePresenterProvider);
    }

    @Override
    public void injectMembers(ImportTorrenixWalletByPrivateKeyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            instance.logPresenter = basePresenterProvider.get();
            // The second get() on presenterProvider. With an unscoped provider this gives a
            // different presenter from the one in presenter.
            instance.privateKeyPresenter = presenterProvider.get();
        }
    }

    /**
     * Although named injectPresenter, this sets privateKeyPresenter only and leaves presenter and
     * logPresenter untouched.
     */
    public static void injectPresenter(ImportTorrenixWalletByPrivateKeyActivity instance, Provider<ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2>> presenterProvider) {
        instance.privateKeyPresenter = presenterProvider.get();
    }
}
